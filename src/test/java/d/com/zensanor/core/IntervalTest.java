/*
 * Checks that each option of message 57 paints its text with the value put in place of "#". The 22
 * and 23 options scale their value by a thousand, and key 12 closes the panel.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** An item's options from the server: each text with its value; 22 and 23 read as 6 and 7 in thousands. */
public class IntervalTest {
    @Test(timeout = 30000)
    public void theOptionsShowWithTheirValues() throws Exception {
        Emulator.startInGame();
        // Option 22 with 5 paints 5000.
        Emulator.send(57, (short) 1, (byte) 22, "HP +#", 5);
        assertTrue(Painted.shows("HP +5000"));
        Emulator.key(12);
        // Option 6 keeps 100 as it is, option 23 turns 2 into 2000, and option 0 keeps the "%"
        // after its 3.
        Emulator.send(57, (short) 3, (byte) 6, "HP +#", 100, (byte) 23, "MP +#", 2, (byte) 0, "Tấn công +#%", 3);
        assertTrue(Painted.shows("HP +100"));
        assertTrue(Painted.shows("MP +2000"));
        assertTrue(Painted.shows("Tấn công +3%"));
        // Key 12 closes the panel, so none of its texts is painted any longer.
        Emulator.key(12);
        assertTrue(!Painted.shows("HP +100"));
    }
}
