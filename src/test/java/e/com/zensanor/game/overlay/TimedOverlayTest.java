/*
 * Checks the per-slot timers behind sent keys. Entering skill3 sends a KEY request, and entering
 * it again marks slot 3, whose seconds appear as a digits-only text once a second has passed.
 * hoiskill hides the seconds, and a slot whose start is pushed past Timers.LIMIT is marked
 * finished and shows none.
 */
package e.com.zensanor.game.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.common.Timers;
import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.Service;

import lib.Painted;
import org.junit.Test;

/** A key sent starts its slot's timer; the slot shows the seconds since, until a refresh stops it. */
public class TimedOverlayTest {
    @Test(timeout = 30000)
    public void aSentKeysSlotCountsItsSecondsHoiskillHidesThemAndAnOldOneStops() throws Exception {
        Emulator.startInGame();
        Emulator.enter("skill3");
        Emulator.expect(Service.KEY);
        Emulator.enter("skill3");
        assertTrue(TimedOverlay.slots[3]);
        Thread.sleep(1100);
        assertTrue(seconds());
        Emulator.enter("hoiskill");
        assertFalse(seconds());
        Emulator.enter("hoiskill");
        // Moving start back by LIMIT plus one second makes the entry older than the limit, so it
        // is finished within the 1.2 s sleep.
        Timers.entries[3].start = Timers.now() - Timers.LIMIT - 1000;
        Thread.sleep(1200);
        assertTrue(Timers.entries[3].finished);
        assertFalse(seconds());
    }

    /** A slot's seconds are drawn: a text of digits only. */
    private static boolean seconds() {
        return Painted.texts().stream().anyMatch(s -> s.matches("\\d+"));
    }
}
