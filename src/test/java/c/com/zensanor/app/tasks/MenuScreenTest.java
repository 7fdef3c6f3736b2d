/*
 * Opens the in-game menu by tapping its icon, moves down with key 8 and chooses with key 5. Items
 * 0 to 5 each send one request, numbered 12 to 17, some with a byte and an int or with two bytes.
 * Item 6 shows the switches and the chat command help. Item 7 opens a second page whose first
 * entry turns on several commands and sends the rest as chat.
 */
package c.com.zensanor.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.GameCanvas;
import c.com.zensanor.tools.CommandExecutor;
import c.com.zensanor.tools.Scroller.AutoTasks;

import java.io.DataInputStream;

import javax.microedition.lcdui.Form;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

public class MenuScreenTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** Taps the menu icon and picks the item at index with keys 8 and 5. */
    private static void choose(int index) throws Exception {
        Emulator.tap(MenuScreen.menuX + 5, MenuScreen.menuY + 5);
        assertTrue("the icon opens the menu", GameCanvas.menuPanel.isShowing);
        // One key 8 per index moves the choice down from the first item.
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
        // Once the last item of the first page has been chosen, the menu is closed.
        assertFalse(GameCanvas.menuPanel.isShowing);
    }

    @Test(timeout = 30000)
    public void settingsShowTheSwitchesAndTheChatCommandHelp() throws Exception {
        choose(6);
        assertTrue(Painted.shows("Tự đánh: "));
        assertTrue(Painted.shows("NROVN- Lệnh Chat"));
        // Six steps down reach the help entry, which opens as a form titled like the help line.
        for (int i = 0; i < 6; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
        Form help = (Form) Emulator.shown();
        assertEquals("NROVN- Lệnh Chat", help.getTitle());
        Emulator.command("Close");
        assertSame(c.com.zensanor.main.Main.instance, Emulator.shown());
    }

    @Test(timeout = 30000)
    public void testOnTheSecondPageRunsItsCommandsAndSendsTheRestAsChat() throws Exception {
        choose(7);
        assertTrue("Thêm... opens the second page", GameCanvas.menuPanel.isShowing);
        Emulator.drain();
        Emulator.key(5);
        assertTrue("giukn", AutoTasks.keepAliveEnabled);
        assertTrue("skill3", KeyCycler.enabled);
        assertEquals("3", KeyCycler.keys);
        // The remaining commands go out as chat, one request 18 each, in this order.
        for (String text : new String[] {"alogin", "akhu", "vutrac"}) {
            assertEquals(text, Emulator.expect(18).readUTF());
        }
        CommandExecutor.getInstance().execute("giukn");
        CommandExecutor.getInstance().execute("skill3");
    }
}
