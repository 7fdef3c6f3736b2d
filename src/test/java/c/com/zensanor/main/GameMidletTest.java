/*
 * Starts the MIDlet and checks the login screen as painted: the screen width, the wait notice, and
 * the config icon's size and place. It also checks that a missing image loads as null, that the
 * loop steps, and that firework bursts appear, found by counting pure red pixels. Then the own
 * stats are sent, and the game must replace the login screen.
 */
package c.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.ui.Scene;

import javax.microedition.lcdui.Image;

import lib.Painted;

import org.junit.Test;

public class GameMidletTest {
    /** The sparks of a burst are the only pure red on the login screen. */
    private static int redPixels() {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        synchronized (Main.class) {
            Scene.paint(new Graphics(image.getGraphics()));
        }
        int[] argb = new int[Main.screenWidth * Main.screenHeight];
        image.getRGB(argb, 0, Main.screenWidth, 0, 0, Main.screenWidth, Main.screenHeight);
        int red = 0;
        for (int i = 0; i < argb.length; i++) {
            // Counts the pixels whose colour, with alpha dropped, is exactly 0xff0000.
            red += (argb[i] & 0xffffff) == 0xff0000 ? 1 : 0;
        }
        return red;
    }

    @Test(timeout = 30000)
    public void startShowsTheLoginScreenAskingToWaitThenTheGameWithTheStats() throws Exception {
        Emulator.start();
        assertEquals(240, Main.screenWidth);
        assertSame(Main.instance, Emulator.shown());
        assertTrue("the wait notice", Painted.shows("Vui lòng chờ..."));
        assertEquals("the encoded loader reads /x1/mainImage/dvpconfig.png", 32, ConfigScreen.image.getWidth());
        // The icon is 32 wide, so it sits flush with the right edge at 240 - 32 = 208.
        assertEquals(Main.screenWidth - 32, ConfigScreen.imageX);
        assertNull(ImageLoader.load("/mainImage/none.png"));
        int before = Main.frame;
        Thread.sleep(300);
        // More than two frames in 300 ms show that the loop runs on its own.
        assertTrue("the loop steps", Main.frame > before + 2);
        // The fireworks of the login screen: a rocket's burst within a few seconds.
        boolean burst = false;
        // Up to 80 tries 100 ms apart, about eight seconds, looking for more than 20 red pixels.
        for (int i = 0; i < 80 && !burst; i++) {
            burst = redPixels() > 20;
            Thread.sleep(100);
        }
        assertTrue(burst);

        Emulator.sendOwnStats();
        assertTrue(Game.session.ready);
        assertNull("the game closes the wait notice", Game.activeToast);
        assertFalse("the game replaces the login screen", Scene.top().getClass().getName().endsWith("Login"));
        assertEquals(120, c.com.zensanor.core.Context.get().x);
    }
}
