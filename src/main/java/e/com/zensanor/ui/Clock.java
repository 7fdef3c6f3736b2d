/*
 * Gathers small static services: wall-clock time, image loading through ImageLoader, the debug
 * switch, the input-dialog mode and a count of tiles made.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The game's clock, its image loading, its debug switch and its input mode. */
public final class Clock {
    public static boolean debugEnabled;
    /** Input mode of the server's input dialog; 3 and 5 edit a single field through the chat window. */
    public static int mode;
    /** Tiles made so far; each new Tile counts itself. */
    public static int tiles;

    public static long millis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Image loadImage(String path) {
        return ImageLoader.loadImage(path);
    }

    public static void reset() {
        // Adds one to tiles on every call; nothing shown here sets it back.
        tiles++;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // Only mode returns to 0; tiles and debugEnabled keep their values.
        mode = 0;
    }
}
