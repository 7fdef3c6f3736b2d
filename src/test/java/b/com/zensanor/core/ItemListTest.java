/*
 * Feeds the server's item-list message, command 45, and checks the list panel's rows, picking,
 * closing and drawing while it slides. The message holds a title, a row count, then for each row a
 * short id, a name and two numbers.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.Main;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The server's item list: down moves the choice, the left key picks, and the panel slides away. */
public class ItemListTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void theLeftKeyPicksTheChosenRowAndAnEmptyListPicksNothingTillClosed() throws Exception {
        Emulator.send(45, "Túi", (short) 2, (short) 7, "Kiếm", 1, 0, (short) 8, "Giáp", 0, 3);
        assertTrue(Main.currentChat instanceof ItemList);
        assertTrue(Emulator.shows("Kiếm") && Emulator.shows("1 cái") && Emulator.shows("3 điểm"));
        // Key -2 moves the choice to the second row, Giáp with id 8.
        Emulator.key(-2);
        Emulator.drain();
        Emulator.key(12);
        // The pick request carries a byte 2, then the chosen row's id, then the list's title.
        DataInputStream pick = Emulator.expect(19);
        assertEquals(2, pick.readByte());
        assertEquals(8, pick.readByte());
        assertEquals("Túi", pick.readUTF());
        // Ten steps are enough for the slide to finish and clear Main.currentChat.
        Emulator.steps(10);
        assertNull("the panel slid away", Main.currentChat);

        Emulator.send(45, "Túi", (short) 0);
        // With zero rows the pick key sends nothing, and the panel stays until key 13 closes it.
        Emulator.key(12);
        Emulator.assertNoRequest(19, 300);
        Emulator.key(13);
        Emulator.steps(10);
        assertNull(Main.currentChat);
    }

    /** Mid-slide the panel moves, but its soft keys stay drawn where their taps are looked for. */
    @Test(timeout = 30000)
    public void theSoftKeysAreDrawnWhereTheyAreTappedWhileThePanelSlides() throws Exception {
        Emulator.send(45, "Túi", (short) 1, (short) 7, "Kiếm", 1, 0);
        ItemList list = (ItemList) Main.currentChat;
        Image screen = Image.createImage(Main.screenWidth, Main.screenHeight);
        // slideX is set and the frame drawn while holding the lock on Main.class, so no other code
        // synchronized on that lock runs in between.
        synchronized (Main.class) {
            list.slideX = 20;
            list.draw(new Canvas(screen.getGraphics()));
        }
        int[] pixel = new int[1];
        // The pixel is read at the right slot's own place, 4 pixels in from its right edge and 10
        // down. The expected colour appears there only if the key was drawn at that place despite
        // slideX 20.
        screen.getRGB(pixel, 0, 1, list.rightSlot.x + Button.WIDTH - 4, list.rightSlot.y + 10, 1, 1);
        assertEquals(0x6a4a2a, pixel[0] & 0xffffff);
        Emulator.key(13);
        Emulator.steps(10);
        assertNull(Main.currentChat);
    }
}
