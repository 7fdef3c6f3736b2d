/*
 * Checks the list panel that message 45 opens. The message holds a title, a row count and rows of
 * id, name and two prices, painted with their price labels. Key 8 moves down and stops on the last
 * row. Key 12 sends the chosen row as request 19, after which the panel slides out, and key 13
 * closes it.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Main;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

public class ItemPanelTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
    }

    @Test(timeout = 30000)
    public void theListShowsItsEntriesAndTheLeftKeySendsTheChosenOne() throws Exception {
        Emulator.send(45, "Cửa hàng", (short) 3, (short) 7, "Áo", 10, 0, (short) 8, "Quần", 0, 5,
                (short) 9, "Mũ", 0, 0);
        assertTrue(Main.server instanceof ItemPanel);
        assertTrue(Painted.shows("Danh sách"));
        assertTrue(Painted.shows("10 vàng"));
        assertTrue(Painted.shows("5 ngọc"));
        // Three steps down over three rows: the third is lost at the last row, so id 9 is sent.
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(12);
        DataInputStream pick = Emulator.expect(19);
        assertEquals(2, pick.readByte());
        assertEquals("the last row: keys stop there", 9, pick.readByte());
        assertEquals("Cửa hàng", pick.readUTF());
        // Ten steps give the slide-out time to finish.
        Emulator.steps(10);
        assertNull("the panel has slid out", Main.server);
    }

    @Test(timeout = 30000)
    public void theRightKeyClosesAnEmptyListAndNothingIsSent() throws Exception {
        Emulator.send(45, "Trống", (short) 0);
        Emulator.key(12);
        Emulator.key(13);
        Emulator.steps(10);
        assertNull(Main.server);
        Emulator.assertNoRequest(19, 500);
    }

    /** Mid-slide the panel moves, but its soft keys stay drawn where their taps are looked for. */
    @Test(timeout = 30000)
    public void theSoftKeysAreDrawnWhereTheyAreTappedWhileThePanelSlides() throws Exception {
        Emulator.send(45, "Túi", (short) 1, (short) 7, "Áo", 10, 0);
        ItemPanel panel = (ItemPanel) Main.server;
        Image screen = Image.createImage(Main.screenWidth, Main.screenHeight);
        // slideX 20 puts the panel mid-slide before one frame is painted into an off-screen image.
        synchronized (Main.class) {
            panel.slideX = 20;
            panel.paint(new Graphics(screen.getGraphics()));
        }
        int[] pixel = new int[1];
        // Samples inside the right soft key, four pixels from its right edge and 12 down, where
        // its fill colour is expected.
        screen.getRGB(pixel, 0, 1, panel.rightSlot.x + ChatButton.WIDTH - 4, panel.rightSlot.y + 12, 1, 1);
        assertEquals(0xe0c080, pixel[0] & 0xffffff);
    }
}
