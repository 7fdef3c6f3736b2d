package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.ui.Scene;

import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;

/** The key rotation of the chat command "skillX". */
public class ThrottleStateTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        if (!Scene.active) {
            Emulator.enterGame();
        }
    }

    /** Types a chat command, enters it and closes the chat line. */
    private static void command(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            Emulator.key(text.charAt(i));
        }
        Emulator.key('\n');
        Emulator.key(13);
    }

    private static void assertNoRequest(int command, int millis) throws Exception {
        Emulator.game.setSoTimeout(millis);
        try {
            Emulator.expect(command);
            fail("request " + command);
        } catch (SocketTimeoutException expected) {
            // Nothing came.
        } finally {
            Emulator.game.setSoTimeout(5000);
        }
    }

    @Test(timeout = 30000)
    public void skillPressesItsKeysInTurnAtItsPaceUntilGivenAgain() throws Exception {
        Emulator.drain();
        command("skill1;2");
        assertEquals(1, Emulator.expect(11).readShort());
        assertEquals(2, Emulator.expect(11).readShort());
        // The presses so far came while the command was typed; the next two are timed as they come.
        Emulator.drain();
        short one = Emulator.expect(11).readShort();
        long first = System.currentTimeMillis();
        short other = Emulator.expect(11).readShort();
        assertTrue("a second apart", System.currentTimeMillis() - first >= 900);
        assertEquals(3, one + other);
        command("skill1;2");
        Emulator.drain();
        assertNoRequest(11, 2500);
    }

    @Test(timeout = 30000)
    public void anotherKeyListTakesOverTheRotation() throws Exception {
        command("skill1;2");
        command("skill3");
        assertTrue(ThrottleState.throttleEnabled);
        Emulator.drain();
        assertEquals(3, Emulator.expect(11).readShort());
        assertEquals(3, Emulator.expect(11).readShort());
        command("skill3");
    }
}
