/*
 * Gives "skill" commands through Emulator.enter and reads the KEY requests that follow. The list
 * 1;2 sends 1, 2, then 1 again, wrapping round, until the same command turns CommandList off. A
 * list that is not numbers goes out as chat and starts no keys. An empty list sends no keys, while
 * a notice shown meanwhile still runs its course.
 */
package e.com.zensanor.app.CommandHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.NoticeManager;
import e.com.zensanor.ui.Service;

import org.junit.Test;

/** "skillX": the keys of the list are sent in turn, one a second, until the same command stops it. */
public class CommandListTest {
    @Test(timeout = 30000)
    public void skillSendsItsKeysInTurnAndAListThatIsNoNumbersGoesAsChat() throws Exception {
        Emulator.startInGame();
        Emulator.enter("skill1;2");
        assertEquals(1, Emulator.expect(Service.KEY).readShort());
        assertEquals(2, Emulator.expect(Service.KEY).readShort());
        assertEquals(1, Emulator.expect(Service.KEY).readShort());
        Emulator.enter("skill1;2");
        assertFalse(CommandList.enabled);
        Emulator.enter("skill1;x");
        assertEquals("skill1;x", Emulator.expect(Service.CHAT).readUTF());
        // Within 1.5 s after the chat, no KEY may follow, so the bad list started nothing.
        Emulator.assertNoRequest(Service.KEY, 1500);
    }

    /** "skill;" is a list with no keys: it sends none, and the rest of the loop's step still runs. */
    @Test(timeout = 30000)
    public void aListWithNoKeysSendsNoneAndTheLoopGoesOn() throws Exception {
        Emulator.startInGame();
        Emulator.enter("skill;");
        // The notice being gone within 15 steps is the sign that the rest of each step still ran
        // past the empty list.
        Emulator.send(Service.NOTICE, "Không phím", "", 5);
        Emulator.steps(15);
        assertFalse(NoticeManager.active);
        Emulator.assertNoRequest(Service.KEY, 500);
        Emulator.enter("skill;");
        assertFalse(CommandList.enabled);
    }
}
