/*
 * Paints the game screen once into an off-screen image and reads the one pixel two below the
 * figure's camera position. That pixel must carry Renderer.SHADOW. The paint holds the Main.class
 * lock, as the tests do whenever they touch game state from the test thread.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.GameScreen;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The figure's shadow, drawn through the animation table's queued draw, bobs every ten steps. */
public class ViewportTest {
    @Test(timeout = 30000)
    public void theShadowIsDrawnUnderTheFigure() throws Exception {
        Emulator.startInGame();
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        int[] argb = new int[1];
        synchronized (Main.class) {
            GameScreen.getInstance().paint(new Canvas(image.getGraphics()));
        }
        // The figure stands at 120, 408, which the camera puts at 120, 213.
        image.getRGB(argb, 0, 1, 120, 213 + 2, 1, 1);
        // The alpha byte is masked off, so only the RGB of the pixel is compared.
        assertEquals(Renderer.SHADOW, argb[0] & 0xffffff);
    }
}
