package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The map's background items: drawn where the server puts them, item 96 never, none after "xdh". */
public class NewsBannerTest {
    /** The colour painted at x, y of the in-game screen. */
    static int pixel(int x, int y) {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        synchronized (Main.class) {
            ScreenManager.paint(new Canvas(image.getGraphics()));
        }
        int[] argb = new int[1];
        image.getRGB(argb, 0, 1, x, y, 1, 1);
        return argb[0] & 0xffffff;
    }

    @Test(timeout = 30000)
    public void itemsAreDrawnInViewAndXdhHidesThem() throws Exception {
        Emulator.startInGame();
        int sky = pixel(100, 65);
        // The view's top-left is (0, 195) on the map: the own character at 120, 408 stands at 2/3.
        Emulator.send(Service.MAP_ITEMS, (short) 2, (short) 5, 50, 250, (byte) 0, (short) 96, 90, 250, (byte) 0);
        assertEquals(2, Game.scene.items.size());
        assertTrue(NewsBanner.containsNewsKey("5"));
        int item = pixel(60, 65);
        assertTrue(item != sky);
        assertEquals("item 96 is not drawn", sky, pixel(100, 65));
        Emulator.enter("xdh");
        Emulator.key(13);
        assertEquals(sky, pixel(60, 65));
        Emulator.enter("xdh");
        Emulator.key(13);
        assertEquals(item, pixel(60, 65));
    }
}
