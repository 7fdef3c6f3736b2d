/*
 * Checks the chat commands ttsp and ttdt. ttsp shows the own character's panel with HP and TL as
 * current/max and a percent. ttdt shows the disciple panel only once DISCIPLE_STATS has arrived. A
 * DISCIPLE_STATS of all zeros removes the disciple panel again, and a second ttsp hides the own
 * panel.
 */
package e.com.zensanor.mod.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.Service;

import lib.Painted;
import org.junit.Test;

/** "ttsp" and "ttdt": the stats of the own character and of the disciple, as the server sent them. */
public class StatusPanelTest {
    @Test(timeout = 30000)
    public void ttspAndTtdtShowTheStatsAndADiscipleWithoutHpIsGone() throws Exception {
        Emulator.startInGame();
        Emulator.enter("ttsp");
        assertTrue(Painted.shows("Sư phụ:"));
        // Numbers get a dot every three digits, and the percent is current times 100 over max: 500
        // of 1000 shows as 500/1.000 (50%).
        assertTrue(Painted.texts().contains("HP: 500/1.000 (50%)"));
        assertTrue(Painted.texts().contains("TL: 30/100 (30%)"));
        Emulator.enter("ttdt");
        assertFalse("no disciple yet", Painted.shows("Đệ tử:"));
        Emulator.send(Service.DISCIPLE_STATS, 10, 0, 0, 2000L, 300L, 90, 100, 5, 10, 1, 2, 3, 4, 6000L, 8, 9,
                true, false, false, (short) 0);
        assertTrue(Painted.shows("Đệ tử:"));
        assertTrue(Painted.texts().contains("Vàng: 6.000"));
        Emulator.send(Service.DISCIPLE_STATS, 10, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0, 0, false, false,
                false, (short) 0);
        assertFalse(Painted.shows("Đệ tử:"));
        Emulator.enter("ttsp");
        assertFalse(Painted.shows("Sư phụ:"));
    }
}
