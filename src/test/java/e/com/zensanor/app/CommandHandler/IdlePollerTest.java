/*
 * After "ak" and key 13, expects a MOVE one pixel below the start at 120, 408, then one a pixel
 * above it. Once "cd" opens the settings menu, no MOVE may come for 2.5 s.
 */
package e.com.zensanor.app.CommandHandler;

import static org.junit.Assert.assertEquals;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.Service;

import java.io.DataInputStream;

import org.junit.Test;

/** "ak": the nudge thread moves the character a pixel down and back, but not while a menu is open. */
public class IdlePollerTest {
    @Test(timeout = 30000)
    public void akNudgesTheCharacterOnlyWhileNothingCoversTheMap() throws Exception {
        Emulator.startInGame();
        Emulator.enter("ak");
        Emulator.key(13);
        DataInputStream down = Emulator.expect(Service.MOVE);
        assertEquals(120, down.readInt());
        assertEquals(409, down.readInt());
        DataInputStream back = Emulator.expect(Service.MOVE);
        assertEquals(120, back.readInt());
        assertEquals(407, back.readInt());
        Emulator.enter("cd");
        // The drain drops MOVE requests sent before the menu opened, so only later ones count.
        Emulator.drain();
        Emulator.assertNoRequest(Service.MOVE, 2500);
    }
}
