package e.com.zensanor.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.LoginScreen;
import e.com.zensanor.ui.ScreenManager;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SwirlTest {
    /** The sparks of a burst are the only pure red on the login screen. */
    static int redPixels() {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        synchronized (Main.class) {
            ScreenManager.paint(new Canvas(image.getGraphics()));
        }
        int[] argb = new int[Main.screenWidth * Main.screenHeight];
        image.getRGB(argb, 0, Main.screenWidth, 0, 0, Main.screenWidth, Main.screenHeight);
        int red = 0;
        for (int i = 0; i < argb.length; i++) {
            if ((argb[i] & 0xffffff) == 0xff0000) {
                red++;
            }
        }
        return red;
    }

    @Test(timeout = 30000)
    public void theShotOnTheLoginScreenEndsByItselfInABurst() throws Exception {
        Emulator.start();
        long started = System.currentTimeMillis();
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertEquals("the first shot is still rising", 0, redPixels());
        // 33 steps of 150 ms: the shot bursts about 5 s after the first paint.
        while (redPixels() == 0) {
            Emulator.steps(2);
        }
        assertTrue(System.currentTimeMillis() - started > 3000);
    }
}
