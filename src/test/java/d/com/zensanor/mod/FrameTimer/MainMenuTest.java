/*
 * Walks the mod menu line by line through choose, which taps the icon, steps down with key 8 and
 * picks with key 5. The first six lines each send one request, and the seventh opens the settings
 * menu that key 13 closes. The eighth opens the second page, whose first line sends three chat
 * commands and turns on both KeepAlive and SkillKeyState.
 */
package d.com.zensanor.mod.FrameTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.hud.KeepAlive;

import org.junit.Test;

/** The mod menu: its icon in the game, its two pages and their actions. */
public class MainMenuTest {
    /** Opens the menu with a tap on its icon and chooses line n (0 is the first). */
    private static void choose(int n) throws Exception {
        Emulator.tap(MainMenu.menuX + 5, MainMenu.menuY + 5);
        assertTrue(Main.menu.open);
        for (int i = 0; i < n; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
    }

    @Test(timeout = 30000)
    public void eachLineDoesItsActionAndThePageAfterRunsTheTestCommands() throws Exception {
        Emulator.startInGame();
        // The array's order must match the order of the menu's first six lines, since choose(i)
        // picks line i.
        int[] requests = {Client.USE_CAPSULE, Client.USE_EARRING, Client.FRIENDS, Client.CHANGE_ZONE,
                Client.CHANGE_FLAG, Client.LOAD_MAP};
        for (int i = 0; i < requests.length; i++) {
            choose(i);
            Emulator.expect(requests[i]);
        }
        assertEquals(-1, lastFriends());
        choose(6);
        assertTrue("cd shows the settings menu", Main.menu.open);
        Emulator.key(13);
        assertFalse(Main.menu.open);
        choose(7);
        assertTrue("the second page", Main.menu.open);
        Emulator.key(5);
        assertEquals("alogin", Emulator.expect(Client.CHAT).readUTF());
        assertEquals("akhu", Emulator.expect(Client.CHAT).readUTF());
        assertEquals("vutrac", Emulator.expect(Client.CHAT).readUTF());
        assertTrue(KeepAlive.running);
        assertTrue(SkillKeyState.enabled);
    }

    private static int lastFriends() throws Exception {
        choose(2);
        java.io.DataInputStream in = Emulator.expect(Client.FRIENDS);
        assertEquals(0, in.readByte());
        return in.readInt();
    }
}
