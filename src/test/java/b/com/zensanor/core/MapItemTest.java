/*
 * Sends two map items and paints the game canvas onto a 240×320 image through the protected
 * Canvas.paint. It then checks the colour under the near item.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.GameScreen;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The map's background items, drawn where the server puts them, relative to the character. */
public class MapItemTest {
    @Test(timeout = 30000)
    public void theServersItemsAreDrawnInView() throws Exception {
        Emulator.startInGame();
        // Command 56 holds a count of 2, then for each item a short id, x, y and a byte. Item 5 at
        // (3000, 3000) lies far outside the view.
        Emulator.send(56, (short) 2, (short) 3, 10, 300, (byte) 0, (short) 5, 3000, 3000, (byte) 0);
        assertEquals(2, GameScreen.items.size());
        assertTrue(MapItem.containsNewsKey("3"));
        Image shot = Image.createImage(240, 320);
        Method paint = javax.microedition.lcdui.Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(Emulator.canvas(), shot.getGraphics());
        // The camera puts the character (120, 408) at x 120, two thirds down: item 3 at (10, 300) is at (10, 105).
        int[] rgb = new int[1];
        shot.getRGB(rgb, 0, 1, 20, 115, 1, 1);
        // The pixel at (20, 115) is 10 pixels inside the item drawn from (10, 105). For id 3 the
        // expected colour works out as 0x406020 + 0x5db1f = 0x463b3f.
        assertEquals(0x406020 + (3 * 0x1f3b5) % 0xbfbfbf, rgb[0] & 0xffffff);
    }
}
