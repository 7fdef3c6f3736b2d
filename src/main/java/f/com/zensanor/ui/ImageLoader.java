/*
 * Gathers static entry points. Both load methods hand the path to ImageDecoder.loadImage, setTitle
 * prints through Log, reset() bumps the frames counter, and both clocks return
 * System.currentTimeMillis().
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The game's image loading and clock; enabled switches the console log on. */
public final class ImageLoader {
    public static boolean enabled;
    /** Frames made so far; each new Frame counts itself. */
    public static int frames;

    public static Image load(String path) {
        return ImageDecoder.loadImage(path);
    }

    public static Image loadImage(String path) {
        return ImageDecoder.loadImage(path);
    }

    public static void reset() {
        // Only ever increments; nothing here sets frames back to zero.
        frames++;
    }

    public static void setTitle(String title) {
        Log.print(title);
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
