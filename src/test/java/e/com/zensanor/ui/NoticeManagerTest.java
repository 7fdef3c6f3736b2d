/*
 * Checks the top notice: a NOTICE with 20 ticks shows its title and subtitle and is gone after 25
 * steps, while one with 0 ticks is still shown after the same 25 steps.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The server's top notice: title and subtitle, gone after its ticks; 0 ticks stays until replaced. */
public class NoticeManagerTest {
    @Test(timeout = 30000)
    public void aNoticeShowsItsLinesAndGoesAfterItsTicksAndZeroStays() throws Exception {
        Emulator.startInGame();
        Emulator.send(Service.NOTICE, "Chào mừng", "Máy chủ e", 20);
        assertTrue(Painted.texts().contains("Chào mừng"));
        assertTrue(Painted.texts().contains("Máy chủ e"));
        // 25 steps are more than the notice's 20 ticks, so it must have ended by now.
        Emulator.steps(25);
        assertFalse(NoticeManager.active);
        assertFalse(Painted.texts().contains("Chào mừng"));
        Emulator.send(Service.NOTICE, "Ở lại", "", 0);
        Emulator.steps(25);
        assertTrue(Painted.texts().contains("Ở lại"));
    }
}
