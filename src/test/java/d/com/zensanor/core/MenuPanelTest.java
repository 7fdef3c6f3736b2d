/*
 * Checks the item list of message 45: a title, a row count, then rows of short id, name and two
 * ints. Key 8 moves down a row, key 12 sends ITEM_ACTION and key 13 closes without sending. The
 * panel slides out over ten steps, after which GameScreen.itemList is null.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.ui.GameScreen;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Test;

/** The server's item list: a row is chosen, picked and sent; the list slides out. */
public class MenuPanelTest {
    private static void list() throws Exception {
        Emulator.send(45, "Rương", (short) 2, (short) 7, "Áo", 2, 0, (short) 8, "Nhẫn", 0, 5);
        assertTrue(Painted.shows("Nhẫn"));
    }

    @Test(timeout = 30000)
    public void theChosenRowIsSentWithTheTitleAndTheCloseKeySendsNothing() throws Exception {
        Emulator.startInGame();
        list();
        // Key 8 moves from row 7 to row 8 before key 12 picks.
        Emulator.key(8);
        Emulator.key(12);
        DataInputStream pick = Emulator.expect(Client.ITEM_ACTION);
        // For the character, the request carries 2, the row id 8 and the title.
        assertEquals(2, pick.readByte());
        assertEquals(8, pick.readByte());
        assertEquals("Rương", pick.readUTF());
        Emulator.steps(10);
        assertNull("slid out", GameScreen.itemList);

        // With a disciple the pick is made for it, without the title.
        Emulator.send(42, 10, 0, 0, 500L, 60L, 300, 800, 40, 80, 5, 6, 7, 100, 0L, 0, 0, true, false, false,
                (short) 0);
        list();
        // No key 8 this time, so the first row, 7, is picked; for the disciple the request starts
        // with 4 and carries an empty title.
        Emulator.key(12);
        pick = Emulator.expect(Client.ITEM_ACTION);
        assertEquals(4, pick.readByte());
        assertEquals(7, pick.readByte());
        assertEquals("", pick.readUTF());

        list();
        Emulator.key(13);
        Emulator.drain();
        // Closing with 13 sends no pick.
        Emulator.assertNoRequest(Client.ITEM_ACTION, 300);
        Emulator.steps(10);
        assertNull(GameScreen.itemList);
    }
}
