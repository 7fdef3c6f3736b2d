/*
 * Toggles the stats overlay with the chat commands ttsp and ttdt and reads its lines as painted.
 * Values show thousands with a point and a share in percent, as 500 of 1.000 giving 50%.
 */
package c.com.zensanor.client.hud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The stats overlay of the chat commands ttsp and ttdt, from the server's stats. */
public class InfoPanelTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void ttspShowsTheMastersStatsAndTtdtTheDisciplesOnceThereIsOne() throws Exception {
        Emulator.chat("ttsp");
        assertTrue(Painted.shows("Sư phụ:"));
        assertTrue(Painted.shows("HP: 500/1.000 (50%)"));
        assertTrue(Painted.shows("TL: 30/100 (30%)"));
        Emulator.chat("ttdt");
        assertFalse("no disciple yet", Painted.shows("Đệ tử:"));
        // A disciple without mana or training asks no division by zero.
        Emulator.send(42, 10, 0, 0, 50L, 20L, 40, 80, 0, 0, 1, 2, 0, 0, 0L, 0, 0, true, false, false, (short) 0);
        assertTrue(Painted.shows("Đệ tử:"));
        assertTrue(Painted.shows("MP: 0/0 (0%)"));
        assertTrue("the premium line", Painted.shows("Vàng: 0"));
        // Only the two values after 20L change, to 0 and 0, and the disciple's block goes away.
        Emulator.send(42, 10, 0, 0, 50L, 20L, 0, 0, 0, 0, 1, 2, 0, 0, 0L, 0, 0, true, false, false, (short) 0);
        assertFalse("a disciple without hit points is gone", Painted.shows("Đệ tử:"));
        // A second ttsp and ttdt turn the overlay back off.
        Emulator.chat("ttsp");
        Emulator.chat("ttdt");
        assertFalse(Painted.shows("Sư phụ:"));
    }
}
