/*
 * Checks a plain start of copy b. It covers the screen and first scene, the greeting request, the
 * running loop, the images read through the encoded loader and the login screen's fireworks.
 */
package b.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.ui.Navigator;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 30000)
    public void startShowsTheLoginScreenConnectsAndRunsTheLoop() throws Exception {
        Emulator.start();
        assertEquals(240, Main.screenWidth);
        assertTrue(Navigator.scenes.peek() instanceof LoginScreen);
        assertTrue("the session greets the server", Emulator.expect(22).readLong() > 0);
        int before = Main.frameCount;
        Thread.sleep(300);
        // Within 300 ms the loop must add at least three frames.
        assertTrue("the loop steps", Main.frameCount > before + 2);
    }

    /** The config icon comes through the encoded loader from /x1/; a path with no file gives null. */
    @Test(timeout = 30000)
    public void theEncodedLoaderLoadsTheCopysImages() throws Exception {
        Emulator.start();
        assertEquals(32, ConfigScreen.image.getWidth());
        // The icon sits flush with the right edge, so at width 240 imageX is 208.
        assertEquals(Main.screenWidth - 32, ConfigScreen.imageX);
        assertNull(ImageLoader.load("/mainImage/none.png"));
    }

    /** The login screen's fireworks: a red burst shows within a few seconds. */
    @Test(timeout = 30000)
    public void theLoginScreenShowsFireworks() throws Exception {
        Emulator.start();
        // Canvas.paint is protected, so it is called by reflection to draw onto an off-screen
        // image.
        Method paint = Canvas.class.getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        // Frames are sampled every 200 ms for up to 12 s. The first pure red pixel, 0xff0000 once
        // alpha is dropped, ends the test with success.
        long until = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < until) {
            Image shot = Image.createImage(240, 320);
            paint.invoke(Emulator.canvas(), shot.getGraphics());
            int[] rgb = new int[240 * 320];
            shot.getRGB(rgb, 0, 240, 0, 0, 240, 320);
            for (int p : rgb) {
                if ((p & 0xffffff) == 0xff0000) {
                    return;
                }
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no firework drawn");
    }
}
