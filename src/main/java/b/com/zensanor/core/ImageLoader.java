/*
 * Forwards image loads to EncodedImageLoader and holds two platform settings as public statics.
 */
package b.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** Loads the game's images through the encoded loader, and holds the platform settings. */
public final class ImageLoader {
    /** Platform mode; 3 and 5 are devices whose chat bar is the native editor. */
    public static int state;
    /** The console log prints. */
    public static boolean verbose;

    public static Image load(String path) {
        return EncodedImageLoader.load(path);
    }

    /** Before a cached image is made the encoded loader must hold its key. */
    public static void ensureLoaded() {
        // The instance is discarded; the call runs for the constructor's effect alone.
        new EncodedImageLoader();
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
