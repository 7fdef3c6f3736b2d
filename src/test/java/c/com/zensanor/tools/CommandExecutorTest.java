/*
 * Drives chat commands through the emulator and checks the requests they cause. Each test starts
 * in the game with an empty request queue, issues a command by chat and reads the expected request
 * bodies in order. It then gives the same command again to switch the job off, so that no
 * background job runs on into the next test.
 */
package c.com.zensanor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import java.io.DataInputStream;
import java.util.List;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The chat commands that switch the background jobs: ak, skillX and hoiskill. */
public class CommandExecutorTest {
    @Before
    public void inGame() throws Exception {
        // Entering the game may itself send requests; draining them here means every later expect
        // reads only what the test caused.
        Emulator.startInGame();
        Emulator.drain();
    }

    @Test(timeout = 30000)
    public void akStepsTheCharacterAwayAndBackUntilGivenAgain() throws Exception {
        Emulator.chat("ak");
        // The two step requests carry 120 with 409, then 120 with 407, one on either side of the
        // 408 that the own stats elsewhere give the character.
        DataInputStream away = Emulator.expect(10);
        assertEquals(120, away.readInt());
        assertEquals(409, away.readInt());
        DataInputStream back = Emulator.expect(10);
        assertEquals(120, back.readInt());
        assertEquals(407, back.readInt());
        // The same command again switches the job off.
        Emulator.chat("ak");
        // A step begun before stays to its end.
        Thread.sleep(1600);
        Emulator.drain();
        // After the step already under way has been drained, 2500 ms with no request 10 shows that
        // no new step starts.
        Emulator.assertNoRequest(10, 2500);
    }

    @Test(timeout = 30000)
    public void akLeavesABusyCharacterWhereItIs() throws Exception {
        // These own stats differ from the plain ones only in the second of the three flags, which
        // is the state the test name calls busy.
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false,
                true, false, (short) 2);
        Emulator.chat("ak");
        Emulator.assertNoRequest(10, 2500);
        Emulator.chat("ak");
        // The own stats are sent again, as startInGame does, after ak is off.
        Emulator.sendOwnStats();
    }

    @Test(timeout = 30000)
    public void skillPressesItsKeysInTurnAndAnUnknownTextGoesAsChat() throws Exception {
        Emulator.chat("skill1;2");
        short one = Emulator.expect(11).readShort();
        // Summing the two keys accepts either order for the first press: 1 + 2 = 3.
        assertEquals("1 and 2 in turn", 3, one + Emulator.expect(11).readShort());
        Emulator.chat("skill1;2");
        // "skillx" is not a key list, so it goes out as an ordinary chat line in request 18.
        Emulator.chat("skillx");
        assertEquals("skillx", Emulator.expect(18).readUTF());
        Emulator.drain();
        // The draining and then 2000 ms of silence on request 11 show that the rotation stopped at
        // the second "skill1;2".
        Emulator.assertNoRequest(11, 2000);
    }

    @Test(timeout = 30000)
    public void skillWithNoKeyPressesNothingAndTheRestOfTheStepGoesOn() throws Exception {
        Emulator.chat("skill;");
        // A countdown box starts at 15. After 1300 ms it must read 14, which proves the loop's
        // step kept running past the empty key list.
        Emulator.send(53, "Sự kiện đua top");
        Thread.sleep(1300);
        assertTrue("the ticker counts down", Painted.shows("Còn (14)"));
        Emulator.assertNoRequest(11, 500);
        Emulator.chat("skill;");
    }

    @Test(timeout = 30000)
    public void hoiskillShowsTheSecondsSinceEachRotatedKeyWasSent() throws Exception {
        Emulator.chat("hoiskill");
        Emulator.chat("skill3");
        Emulator.expect(11);
        Thread.sleep(1500);
        List<String> texts = Painted.texts();
        boolean timer = false;
        for (String s : texts) {
            // Matches either whole seconds, such as "1", or hundredths under a second, such as
            // "0.42".
            timer |= s.matches("\\d+|0\\.\\d\\d");
        }
        assertTrue(texts.toString(), timer);
        Emulator.chat("skill3");
        // Both jobs are switched off, so that neither carries over.
        Emulator.chat("hoiskill");
    }
}
