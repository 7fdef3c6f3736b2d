/*
 * Walks the in-game main menu: the helper taps the centre of the menu icon, moves down with key 8
 * and picks with key 5. The first test checks the request that each first-page item from 0 to 5
 * sends, that item 5 closes the menu, and that item 6 opens the settings menu. The second test
 * opens the second page with item 7 and runs its first entry, which starts FrameTimer, sets
 * CommandList.keySequence to 3 and sends three chat lines.
 */
package e.com.zensanor.game.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.app.CommandHandler.CommandList;
import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Service;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

public class MainMenuTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** Taps the menu icon and chooses the item at index, as the player does with keys 8 and 5. */
    private static void choose(int index) throws Exception {
        // The tap lands on the icon's centre: its top-left at menuX, menuY plus half the
        // background image's width and height, so it hits the icon whatever its size.
        Emulator.tap(MainMenu.menuX + MainMenu.background.getWidth() / 2,
                MainMenu.menuY + MainMenu.background.getHeight() / 2);
        assertTrue("the icon opens the menu", Main.menuView.visible);
        for (int i = 0; i < index; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
    }

    @Test(timeout = 30000)
    public void itemsOfTheFirstPageSendTheirRequestsAndSettingsOpensTheSettingsMenu() throws Exception {
        choose(0);
        Emulator.expect(Service.USE_CAPSULE);
        choose(1);
        Emulator.expect(Service.USE_EARRING);
        choose(2);
        DataInputStream friends = Emulator.expect(Service.FRIENDS);
        assertEquals(0, friends.readByte());
        assertEquals(-1, friends.readInt());
        choose(3);
        Emulator.expect(Service.CHANGE_ZONE);
        choose(4);
        DataInputStream flag = Emulator.expect(Service.CHANGE_FLAG);
        assertEquals(0, flag.readByte());
        assertEquals(-1, flag.readByte());
        choose(5);
        Emulator.expect(Service.LOAD_MAP);
        assertFalse(Main.menuView.visible);
        choose(6);
        assertTrue("Menu Cài đặt opens the settings menu", Main.menuView.visible);
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void testOnTheSecondPageRunsItsCommandsAndSendsTheRestAsChat() throws Exception {
        choose(7);
        assertTrue("Thêm... opens the second page", Main.menuView.visible);
        // Drained before the pick so that the three CHAT reads below come only from the second
        // page's entry, in the order alogin, akhu, vutrac.
        Emulator.drain();
        Emulator.key(5);
        assertTrue("giukn", FrameTimer.active);
        assertEquals("3", CommandList.keySequence);
        for (String text : new String[] {"alogin", "akhu", "vutrac"}) {
            assertEquals(text, Emulator.expect(Service.CHAT).readUTF());
        }
    }
}
