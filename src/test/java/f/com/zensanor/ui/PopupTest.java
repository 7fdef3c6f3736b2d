/*
 * Checks that the notice shown when the client connects is painted right after start and goes by
 * itself. The loop is stepped until Main.activePopup is null, which must take more than 3.5 s, and
 * the notice label must then be gone.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

public class PopupTest {
    @Test(timeout = 30000)
    public void theWaitNoticeOnConnectClosesByItselfAfterFiveSeconds() throws Exception {
        Emulator.start();
        long started = System.currentTimeMillis();
        assertTrue(Painted.shows(Labels.notice));
        while (Main.activePopup != null) {
            Emulator.steps(1);
        }
        assertTrue(System.currentTimeMillis() - started > 3500);
        assertFalse(Painted.shows(Labels.notice));
    }
}
