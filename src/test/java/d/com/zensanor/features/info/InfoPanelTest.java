/*
 * Checks the text that the stats overlay paints after the chat commands "ttsp" and "ttdt", fed by
 * messages 41 and 42 from the harness. "ttdt" paints no "Đệ tử:" label until a message 42 has
 * come. Giving "ttsp" while that overlay is open leaves no "Sư phụ:" label. The last part sends
 * zero maxima to check the percentage shown for an empty bar.
 */
package d.com.zensanor.features.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The stats overlay of "ttsp" and "ttdt", from the server's stats. */
public class InfoPanelTest {
    @Test(timeout = 30000)
    public void ttspShowsTheMasterAndTtdtTheDiscipleOnceItsStatsHaveCome() throws Exception {
        Emulator.startInGame();
        Emulator.chat("ttsp");
        // 1000 is painted as "1.000", so the overlay groups thousands with a dot.
        assertTrue(Painted.shows("HP: 500/1.000 (50%)"));
        assertTrue(Painted.shows("TL: 30/100 (30%)"));
        Emulator.chat("ttdt");
        assertFalse("no disciple yet", Painted.shows("Đệ tử:"));
        Emulator.send(42, 10, 0, 0, 500L, 60L, 300, 800, 40, 80, 5, 6, 7, 100, 0L, 0, 0, true, false, false,
                (short) 0);
        assertTrue(Painted.shows("Đệ tử:"));
        // 300 of 800 is 37.5%, and it is shown as 37: the percentage is cut, not rounded.
        assertTrue(Painted.shows("HP: 300/800 (37%)"));
        assertTrue(Painted.shows("Ngọc: 0 - Hồng Ngọc: 0"));
        Emulator.chat("ttsp");
        assertFalse(Painted.shows("Sư phụ:"));

        // Stats whose max MP or max stamina is still 0 show 0%.
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 0, 0, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
        Emulator.send(42, 10, 0, 0, 500L, 60L, 300, 800, 40, 80, 5, 6, 0, 0, 0L, 0, 0, false, false, false,
                (short) 0);
        Emulator.chat("ttsp");
        assertTrue(Painted.shows("MP: 0/0 (0%)"));
        assertTrue(Painted.shows("TL: 0/0 (0%)"));
    }
}
