/*
 * Checks that the background items of message 56 are painted at their map positions. pixel()
 * paints the game screen into an image of screen size and reads one point from it. Map-change
 * message 48 empties NewsBanner.newsKeys and brings the plain background back.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.GameScreen;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The map's background items, drawn from the map the server sends. */
public class NewsBannerTest {
    private static int pixel(int x, int y) {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        // Taking the loop's lock keeps a step from changing the scene during the paint.
        synchronized (Main.class) {
            GameScreen.getInstance().paint(new Canvas(image.getGraphics()));
        }
        int[] argb = new int[1];
        image.getRGB(argb, 0, 1, x, y, 1, 1);
        return argb[0];
    }

    @Test(timeout = 30000)
    public void eachItemOfTheMapIsDrawnWhereItStandsAndANewMapClearsThem() throws Exception {
        Emulator.startInGame();
        int sky = pixel(30, 10);
        // The camera follows the character (y 408), so the view starts 408 - 2/3 of 320 = 195 down.
        Emulator.send(56, (short) 2, (short) 3, 20, 200, (byte) 0, (short) 3, 60, 200, (byte) 0);
        // The two items share the key 3, and the list holds one entry.
        assertEquals(1, NewsBanner.newsKeys.size());
        assertNotEquals(sky, pixel(30, 10));
        assertNotEquals(sky, pixel(70, 10));
        Emulator.send(48, (byte) 1, (short) 1);
        assertEquals(0, NewsBanner.newsKeys.size());
        // After the map change the probed point shows the first sample again.
        assertEquals(sky, pixel(30, 10));
    }
}
