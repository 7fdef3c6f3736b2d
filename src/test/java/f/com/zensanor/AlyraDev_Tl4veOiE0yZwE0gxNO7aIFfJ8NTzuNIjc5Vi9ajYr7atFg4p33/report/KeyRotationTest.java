/*
 * Tests the key rotation that "skillX" starts. The keys after "skill", separated by ";", are sent
 * in turn as key requests (command 11, a short key code) about one second apart. Giving the same
 * command again stops the rotation, and a different list replaces the running one.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;


import org.junit.Before;
import org.junit.Test;

/** The key rotation of the chat command "skillX". */
public class KeyRotationTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void skillPressesItsKeysInTurnAtItsPaceUntilGivenAgain() throws Exception {
        Emulator.drain();
        Emulator.chat("skill1;2");
        // Presses 1 and then 2 arrive in list order.
        assertEquals(1, Emulator.expect(11).readShort());
        assertEquals(2, Emulator.expect(11).readShort());
        // The presses so far came while the command was typed; the next two are timed as they come.
        Emulator.drain();
        short one = Emulator.expect(11).readShort();
        long first = System.currentTimeMillis();
        short other = Emulator.expect(11).readShort();
        // Checks a pace of about one second, allowing 100 ms of timing slack.
        assertTrue("a second apart", System.currentTimeMillis() - first >= 900);
        // The two timed presses may start at either key, but together they must be 1 and 2, one of
        // each.
        assertEquals(3, one + other);
        Emulator.chat("skill1;2");
        Emulator.drain();
        // The same list a second time stops the rotation: no key request for 2.5 s.
        Emulator.assertNoRequest(11, 2500);
    }

    @Test(timeout = 30000)
    public void anotherKeyListTakesOverTheRotation() throws Exception {
        Emulator.chat("skill1;2");
        Emulator.chat("skill3");
        assertTrue(KeyRotation.enabled);
        Emulator.drain();
        // After "skill3" replaces "1;2", only key 3 is pressed, and rotation stays enabled.
        assertEquals(3, Emulator.expect(11).readShort());
        assertEquals(3, Emulator.expect(11).readShort());
        Emulator.chat("skill3");
    }
}
