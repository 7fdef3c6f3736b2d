/*
 * Sends chat commands on a started game and reads back the requests they cause or the strings the
 * canvas paints. It covers the ak nudge (request 10), the skill key rotation (request 11), the
 * ttsp and ttdt stat panels and the hoiskill timers. Each command is given twice, the second time
 * to switch it back off.
 */
package b.com.zensanor.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;

import java.io.DataInputStream;
import java.util.List;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The chat commands that switch the nudge, the key rotation, the stats and the skill timers. */
public class CommandExecutorTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** "ak": a step of one unit away from the character's place (120, 408) and back, each second. */
    @Test(timeout = 30000)
    public void akNudgesTheCharacterUntilGivenAgain() throws Exception {
        Emulator.chat("ak");
        DataInputStream move = Emulator.expect(10);
        assertEquals(120, move.readInt());
        // The first step goes to 409, and the next to 407, one unit on the other side of 408.
        assertEquals(409, move.readInt());
        move = Emulator.expect(10);
        move.readInt();
        assertEquals(407, move.readInt());
        Emulator.chat("ak");
        // The wait and drain clear any step sent around the switch-off. The next 2.5 s then span
        // more than two one-second periods, with none sent.
        Thread.sleep(600);
        Emulator.drain();
        Emulator.assertNoRequest(10, 2500);
    }

    @Test(timeout = 30000)
    public void skillPressesItsKeysInTurnUntilGivenAgain() throws Exception {
        Emulator.drain();
        Emulator.chat("skill1;4");
        assertEquals(1, Emulator.expect(11).readShort());
        // The keys are pressed in the listed order, 1 then 4.
        assertEquals(4, Emulator.expect(11).readShort());
        Emulator.chat("skill1;4");
        Emulator.drain();
        Emulator.assertNoRequest(11, 1500);
    }

    /** "skill;" holds no key: the rotation presses none, and the loop's other work goes on. */
    @Test(timeout = 30000)
    public void skillWithNoKeyPressesNoneAndTheNoticesStillEnd() throws Exception {
        Emulator.chat("skill;");
        Emulator.drain();
        Emulator.send(40, "Bảo trì", "lúc 10h", 15);
        // 16 steps, one more than the 15 sent with the notice, must end the notice even while the
        // rotation is on.
        Emulator.steps(16);
        assertFalse(Emulator.shows("Bảo trì"));
        Emulator.chat("skill;");
        Emulator.assertNoRequest(11, 300);
    }

    /**
     * Commands 41 and 42 carry the master's and the disciple's stats. The fields include the place
     * (120, 408), power 1234567, hit points 500 of maxHp, TL 30 of 100 and gold 5000.
     */
    private static void stats(int command, int maxHp, boolean altStats) throws Exception {
        Emulator.send(command, 9, 120, 408, 1234567L, 200L, 500, maxHp, 50, 100, 10, 20, 30, 100, 5000L, 7, 8,
                altStats, false, false, (short) 2);
    }

    @Test(timeout = 30000)
    public void ttspAndTtdtShowTheStatsAsTheServerSentThem() throws Exception {
        stats(41, 1000, false);
        Emulator.chat("ttsp");
        List<String> lines = Painted.texts();
        // Numbers put dots between thousands, and the percentage is the current value times 100
        // over the maximum: 500 of 1000 gives 50%.
        for (String line : new String[] {"Sư phụ:", "SM: 1.234.567", "HP: 500/1.000 (50%)", "TL: 30/100 (30%)"}) {
            assertTrue(line + " in " + lines, lines.contains(line));
        }
        stats(42, 2000, true);
        Emulator.chat("ttdt");
        lines = Painted.texts();
        assertTrue(lines.contains("Đệ tử:"));
        assertTrue(lines.contains("Vàng: 5.000"));
        // A disciple message with maxHp 0 removes the disciple's block.
        stats(42, 0, false);
        assertFalse("a disciple without hit points is gone", Painted.texts().contains("Đệ tử:"));
        Emulator.chat("ttsp");
        // Giving both commands again switches both panels off.
        Emulator.chat("ttdt");
        assertFalse(Painted.texts().contains("Sư phụ:"));
    }

    /** "hoiskill": the slot of a used skill (7) shows the whole seconds since its key. */
    @Test(timeout = 30000)
    public void hoiskillShowsTheTimeSinceASkillWasUsed() throws Exception {
        Emulator.chat("skill7");
        Emulator.expect(11);
        Emulator.chat("skill7");
        Thread.sleep(2000);
        List<String> shown = Painted.texts();
        // The text painted right after the slot label 7 is not a number until hoiskill is on.
        assertFalse("no timer yet: " + shown, shown.get(shown.indexOf("7") + 1).matches("[0-9]+"));
        Emulator.chat("hoiskill");
        Thread.sleep(1200);
        shown = Painted.texts();
        // 2 s passed before hoiskill and 1.2 s after it, so the shown whole seconds are at least
        // 2.
        assertTrue(shown.toString(), Integer.parseInt(shown.get(shown.indexOf("7") + 1)) >= 2);
        Emulator.chat("hoiskill");
    }
}
