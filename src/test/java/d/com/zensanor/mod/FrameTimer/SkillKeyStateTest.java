/*
 * Gives "skill1;2" and reads two KEY requests whose shorts must add up to 3, which means keys 1
 * and 2 were both sent, in either order. Giving the same command again turns SkillKeyState off.
 */
package d.com.zensanor.mod.FrameTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;

import org.junit.Test;

/** The key rotation of "skillX". */
public class SkillKeyStateTest {
    @Test(timeout = 30000)
    public void skillPressesItsKeysInTurnUntilGivenAgain() throws Exception {
        Emulator.startInGame();
        // The drain comes first, so a KEY already queued is not read as the first key.
        Emulator.drain();
        Emulator.chat("skill1;2");
        short first = Emulator.expect(Client.KEY).readShort();
        short second = Emulator.expect(Client.KEY).readShort();
        assertEquals(3, first + second);
        Emulator.chat("skill1;2");
        assertFalse(SkillKeyState.enabled);
        // A list that is no key numbers is no command: it goes to the server as chat.
        Emulator.chat("skill1;x");
        assertEquals("skill1;x", Emulator.expect(Client.CHAT).readUTF());
        assertFalse(SkillKeyState.enabled);
    }
}
