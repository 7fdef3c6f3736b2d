/*
 * Tests the stats overlay. "ttsp" shows the own character's stats from command 41, and "ttdt"
 * shows the disciple's from command 42. Numbers get dots every three digits, and each bar shows
 * current/max with a whole percent, 0% when the max is 0. Gold and gems replace the stamina line
 * when the alternate flag is set. The disciple's block is hidden while its max HP is 0. Each test
 * switches the overlay back off and resends default stats.
 */
package f.com.zensanor.mod.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.mod.Settings;

import java.util.List;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The stats overlay of the chat commands "ttsp" and "ttdt". */
public class ReporterTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** The server's stats of the own character (41) or the disciple (42). */
    private static void stats(int command, int maxHp, boolean altStats) throws Exception {
        // Every field but maxHp and the alternate flag stays fixed, so expected lines such as "SM:
        // 1.234.567" can be compared as text.
        Emulator.send(command, 9, 120, 408, 1234567L, 200L, 500, maxHp, 50, 100, 10, 20, 30, 100, 5000L, 7, 8,
                altStats, false, false, (short) 2);
    }

    private static void assertShown(List<String> lines, String... expected) {
        for (String line : expected) {
            assertTrue(line + " in " + lines, lines.contains(line));
        }
    }

    @Test(timeout = 30000)
    public void ttspShowsTheMastersStatsAsTheServerSentThem() throws Exception {
        stats(41, 1000, false);
        Emulator.chat("ttsp");
        assertTrue(Settings.hasMaster);
        List<String> lines = Painted.texts();
        // 1234567 shows as "1.234.567"; HP 500 of 1000 is 50%; stamina 30 of 100 is 30%.
        assertShown(lines, "Sư phụ:", "SM: 1.234.567", "TN: 200", "HP: 500/1.000 (50%)", "MP: 50/100 (50%)",
                "SĐ: 10", "G: 20", "TL: 30/100 (30%)", "From " + Settings.fromName + " With Love <3");
        // Gold and gems take the stamina lines' place.
        stats(41, 1000, true);
        lines = Painted.texts();
        assertShown(lines, "Vàng: 5.000", "Ngọc: 7 - Hồng Ngọc: 8");
        assertFalse(lines.contains("TL: 30/100 (30%)"));
        // A second "ttsp" hides the overlay again; default stats are then resent for the next
        // test.
        Emulator.chat("ttsp");
        assertFalse(Painted.texts().contains("Sư phụ:"));
        stats(41, 1000, false);
    }

    @Test(timeout = 30000)
    public void aZeroMaxMpOrStaminaShowsZeroPercent() throws Exception {
        // Max MP (the tenth argument) and max stamina (the fourteenth) are 0 here; the overlay
        // must show 0% instead of dividing by 0.
        Emulator.send(41, 9, 120, 408, 1234567L, 200L, 500, 1000, 50, 0, 10, 20, 30, 0, 5000L, 7, 8, false, false,
                false, (short) 2);
        Emulator.chat("ttsp");
        // The finally block switches the overlay off and resends default stats even when an
        // assertion fails.
        try {
            assertShown(Painted.texts(), "HP: 500/1.000 (50%)", "MP: 50/0 (0%)", "TL: 30/0 (0%)");
        } finally {
            Emulator.chat("ttsp");
            stats(41, 1000, false);
        }
    }

    @Test(timeout = 30000)
    public void ttdtShowsTheDiscipleOnlyWhileItExists() throws Exception {
        Emulator.chat("ttdt");
        assertTrue(Settings.hasDisciple);
        // With max HP 0 the disciple counts as absent, so its block is not drawn even though
        // "ttdt" is on.
        stats(42, 0, false);
        assertFalse(Painted.texts().contains("Đệ tử:"));
        stats(42, 2000, false);
        // 500 of 2000 gives 25%, and the max is shown as "2.000".
        assertShown(Painted.texts(), "Đệ tử:", "HP: 500/2.000 (25%)");
        stats(42, 0, false);
        assertFalse(Painted.texts().contains("Đệ tử:"));
        Emulator.chat("ttdt");
    }
}
