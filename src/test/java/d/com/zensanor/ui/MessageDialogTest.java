/*
 * The "Vui lòng chờ" notice painted at start must be gone after 5.2 s and two steps. A notice from
 * Main.showMessage must still be painted after the same wait, and it goes only when key 5 is
 * pressed.
 */
package d.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

/** The message dialog: the wait notice at the start closes after 5 s; a notice with a key stays. */
public class MessageDialogTest {
    @Test(timeout = 30000)
    public void theWaitNoticeClosesByItselfAndAMessageByItsKey() throws Exception {
        Emulator.start();
        assertTrue(Painted.shows("Vui lòng chờ"));
        Thread.sleep(5200);
        Emulator.steps(2);
        assertFalse(Painted.shows("Vui lòng chờ"));

        synchronized (Main.class) {
            // showMessage is called under the Main.class lock, as the tests do for game state
            // touched from the test thread.
            Main.showMessage("Xin chào");
        }
        Thread.sleep(5200);
        Emulator.steps(2);
        assertTrue(Painted.shows("Xin chào"));
        Emulator.key(5);
        assertFalse(Painted.shows("Xin chào"));
    }
}
