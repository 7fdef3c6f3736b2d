/*
 * Checks the overlay that shows the seconds since a slot was used, in hundredths under a second,
 * and how hoiskill hides it. It also checks that skill3 repeats the use of slot 3 about once a
 * second. shows() matches every painted text against a pattern.
 */
package com.zensanor.ui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zensanor.core.SlotRegistry;
import com.zensanor.main.Emulator;
import com.zensanor.main.GameCanvas;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

public class ElapsedTimerOverlayTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /**
     * True if any painted text matches the whole pattern.
     */
    private static boolean shows(String regex) {
        for (String s : Painted.texts()) {
            if (s.matches(regex)) {
                return true;
            }
        }
        return false;
    }

    @Test(timeout = 30000)
    public void aUsedSlotShowsItsTimeUnderASecondInHundredthsUntilHoiskillHidesIt() throws Exception {
        Emulator.key(4);
        // Key 4 uses slot 4, and the request 11 carries 4.
        assertEquals(4, Emulator.expect(11).readShort());
        assertTrue(shows("0\\.\\d\\d"));
        // Setting the start 50 ms back means the overlay must now read 0.05, with the leading zero
        // of the hundredths.
        SlotRegistry.slots[4].startTime = GameCanvas.now() - 50;
        assertTrue("two digits of hundredths", shows("0\\.0\\d"));
        Emulator.chat("hoiskill");
        // With hoiskill on, using the slot again paints no timer.
        Emulator.key(4);
        assertFalse(shows("0\\.\\d\\d"));
        // Switches hoiskill back off.
        Emulator.chat("hoiskill");
    }

    @Test(timeout = 30000)
    public void skillXUsesTheSlotOnceASecondUntilTheSameCommandStopsIt() throws Exception {
        // "skillx" is not a key list and goes out as chat, so it starts no job.
        Emulator.chat("skillx");
        assertEquals("skillx", Emulator.expect(18).readUTF());
        Emulator.chat("skill3");
        Emulator.drain();
        DataInputStream in = Emulator.expect(11);
        long first = System.currentTimeMillis();
        assertEquals(3, in.readShort());
        assertEquals(3, Emulator.expect(11).readShort());
        // At least 900 ms between the two uses, which leaves some slack around a second.
        assertTrue(System.currentTimeMillis() - first >= 900);
        Emulator.chat("skill3");
        Emulator.drain();
        // After the second skill3 and the drain, 1500 ms pass with no use of the slot.
        Emulator.assertNoRequest(11, 1500);
    }
}
