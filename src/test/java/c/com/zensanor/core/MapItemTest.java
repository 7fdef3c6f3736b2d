/*
 * Paints the game scene into an off-screen image and samples single pixels. Message 56 places two
 * items, type 1 at (20,20) and type 2 at (60,20), and only type 1 has an image. The chat command
 * xdh hides the items, and a second xdh shows them again.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Main;
import c.com.zensanor.ui.Scene;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The map's background items the server sends, and xdh that hides them. */
public class MapItemTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** The colour at x, y of the game as the canvas paints it. */
    private static int pixel(int x, int y) {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        synchronized (Main.class) {
            Scene.paint(new Graphics(image.getGraphics()));
        }
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so colours compare as plain RGB.
        return rgb[0] & 0xffffff;
    }

    @Test(timeout = 30000)
    public void itemsDrawTheirTypesImageWhereTheServerPutsThemUntilXdh() throws Exception {
        // The sky at (30,30) before any item is placed is the reference for every later check.
        int sky = pixel(30, 30);
        Emulator.send(56, (short) 2, (short) 1, 20, 20, (byte) 0, (short) 2, 60, 20, (byte) 0);
        assertEquals(2, Scene.mapItems.size());
        assertNotNull(MapItem.images.get("1"));
        assertNull("a type without an image draws nothing", MapItem.images.get("2"));
        int item = pixel(30, 30);
        // (70,30) lies on the type 2 item, which has no image and so leaves the sky unchanged.
        assertEquals(sky, pixel(70, 30));
        org.junit.Assert.assertNotEquals(sky, item);
        Emulator.chat("xdh");
        assertEquals(sky, pixel(30, 30));
        Emulator.chat("xdh");
        assertEquals(item, pixel(30, 30));
    }
}
