/*
 * Checks the notice of message 40: it paints its subtitle and turns PopupManager.active off once
 * its ticks have run. A duration of 0 keeps the title on screen across any number of steps.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The server's notice: a toast at the top centre for its number of steps. */
public class PopupManagerTest {
    @Test(timeout = 30000)
    public void aNoticeShowsAndGoesByItsOwnTimer() throws Exception {
        Emulator.startInGame();
        Emulator.send(40, "Thông báo", "Sự kiện", 10);
        assertTrue(Painted.texts().contains("Sự kiện"));
        // Twelve steps outlast the 10 ticks.
        Emulator.steps(12);
        assertFalse(PopupManager.active);
        // A duration of 0 keeps it until the next one.
        Emulator.send(40, "Chỉ tiêu đề", "", 0);
        // Twenty steps, well past any earlier count, and the title is still painted.
        Emulator.steps(20);
        assertTrue(Painted.texts().contains("Chỉ tiêu đề"));
    }
}
