/*
 * Checks that images come from the folder of the current zoom level. The config icon loaded at
 * start has the same pixels as /x<level>/mainImage/dvpconfig.png, and loadImage gives null for a
 * file that is not there.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.main.Emulator;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ImageLoaderTest {
    /**
     * Reads every pixel row by row, so two images compare equal only when their sizes and all
     * their colours match.
     */
    private static int[] pixels(Image image) {
        int[] argb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(argb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return argb;
    }

    @Test(timeout = 30000)
    public void thePlaceholderImagesLoadFromTheZoomLevelsFolderAndAMissingOneIsNull() throws Exception {
        Emulator.start();
        // The config icon, loaded at start, is the placeholder file under the zoom level's folder.
        assertArrayEquals(pixels(Image.createImage("/x" + Canvas.level + "/mainImage/dvpconfig.png")),
                pixels(ServerConfigScreen.image));
        assertNull(ImageLoader.loadImage("/mainImage/none.png"));
    }
}
