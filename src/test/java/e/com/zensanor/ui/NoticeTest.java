/*
 * Checks that the wait notice shown at start closes by itself: steps run one at a time until
 * Main.currentBanner is null, which must take more than 3.5 s, and then the notice is no longer
 * painted.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

public class NoticeTest {
    @Test(timeout = 30000)
    public void theWaitNoticeOnConnectClosesByItselfAfterFiveSeconds() throws Exception {
        Emulator.start();
        long started = System.currentTimeMillis();
        assertTrue(Painted.shows(Texts.waitText));
        while (Main.currentBanner != null) {
            Emulator.steps(1);
        }
        assertTrue(System.currentTimeMillis() - started > 3500);
        assertFalse(Painted.shows(Texts.waitText));
    }
}
