/*
 * Checks image loading. The config screen's background must match, pixel for pixel, the PNG under
 * the x1 folder, and ImageLoader.load must return null for a path with no file. The pixels helper
 * is shared with GameScreenTest and ItemListViewTest for comparing drawn frames.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.main.Emulator;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImageDecoderTest {
    static int[] pixels(Image image) {
        // One int per pixel, with the scan length equal to the width, so rows are packed one after
        // another with no gap.
        int[] argb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(argb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return argb;
    }

    @Test(timeout = 30000)
    public void thePlaceholderImagesLoadAndAMissingOneIsNull() throws Exception {
        Emulator.start();
        // The config icon, loaded at start, is the placeholder file under the zoom level's folder.
        assertArrayEquals(pixels(Image.createImage("/x1/mainImage/dvpconfig.png")),
                pixels(ConfigScreen.backgroundImage));
        assertNull(ImageLoader.load("/mainImage/none.png"));
    }
}
