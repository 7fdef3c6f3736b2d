/*
 * Tests the mod's main menu, opened by tapping its icon in the game. Items are chosen with key 8
 * (move down) and key 5 (select). Each item of the first page sends its own request: command 14
 * with byte 0 and int -1, and command 16 with bytes 0 and -1. The settings item and the second
 * page's first item switch mod state, which each test switches back so the next test starts from
 * the same state.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;
import f.com.zensanor.mod.CommandHandler.KeepAlive;
import f.com.zensanor.mod.Settings;
import f.com.zensanor.tools.GameCommands;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

public class MainMenuTest {

    /**
     * Emulator.start may return with the game already entered, so the game is entered only when
     * its screen is not active.
     */
    @Before
    public void inGame() throws Exception {
        Emulator.start();
        if (!Main.gameScreen.active) {
            Emulator.enterGame();
        }
    }

    /** Taps the menu icon and chooses the item at index, as the player does with keys 8 and 5. */
    private static void choose(int index) throws Exception {
        // Taps the middle of the background image so that the tap falls on the icon whatever its
        // size.
        Emulator.tap(MainMenu.menuX + MainMenu.background.getWidth() / 2,
                MainMenu.menuY + MainMenu.background.getHeight() / 2);
        assertTrue("the icon opens the menu", Main.menu.visible);
        for (int i = 0; i < index; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
    }

    @Test(timeout = 30000)
    public void itemsOfTheFirstPageSendTheirRequests() throws Exception {
        choose(0);
        Emulator.expect(12);
        choose(1);
        Emulator.expect(13);
        choose(2);
        DataInputStream friends = Emulator.expect(14);
        assertEquals(0, friends.readByte());
        assertEquals(-1, friends.readInt());
        choose(3);
        Emulator.expect(15);
        choose(4);
        DataInputStream flag = Emulator.expect(16);
        assertEquals(0, flag.readByte());
        assertEquals(-1, flag.readByte());
        choose(5);
        Emulator.expect(17);
        // The sixth item closes the menu after sending its request.
        assertFalse(Main.menu.visible);
    }

    @Test(timeout = 30000)
    public void settingsItemOpensTheSettingsMenu() throws Exception {
        boolean before = Settings.hasMaster;
        choose(6);
        assertTrue(Main.menu.visible);
        // The settings menu's third item switches the master's stats overlay.
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(5);
        // Choosing the third item flips hasMaster whichever way it stood; "ttsp" flips it back
        // afterwards.
        assertEquals(!before, Settings.hasMaster);
        GameCommands.getInstance().execute("ttsp");
    }

    @Test(timeout = 30000)
    public void testOnTheSecondPageRunsItsCommandsAndSendsTheRestAsChat() throws Exception {
        // Index 7 is the last item of the first page and leads to the second page.
        choose(7);
        assertTrue("Thêm... opens the second page", Main.menu.visible);
        Emulator.drain();
        // Key 5 with no move chooses the second page's first item. That item runs "giukn" and
        // "skill3" locally and sends "alogin", "akhu" and "vutrac" to the server as chat requests
        // (command 18), in that order.
        Emulator.key(5);
        assertTrue("giukn", KeepAlive.active);
        assertTrue("skill3", KeyRotation.enabled);
        assertEquals("3", KeyRotation.keyList);
        for (String text : new String[] {"alogin", "akhu", "vutrac"}) {
            assertEquals(text, Emulator.expect(18).readUTF());
        }
        // Giving "giukn" and "skill3" again switches off what the item switched on.
        GameCommands.getInstance().execute("giukn");
        GameCommands.getInstance().execute("skill3");
    }
}
