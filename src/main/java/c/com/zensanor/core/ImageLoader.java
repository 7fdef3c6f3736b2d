/*
 * Loads images through EncodedImages and keeps a few shared static values: a debug flag, the
 * game's mode and a count of image entries. The static block registers the class under 78 and runs
 * cinitclone, which is empty; clears puts all three values back to false and zero.
 */
package c.com.zensanor.core;

import c.Static;

import javax.microedition.lcdui.Image;

/** Loads the game's images and keeps the flags of the game's state. */
public final class ImageLoader {
    /** Prints the game's log calls. */
    public static boolean debug;
    /** The game's mode; 5 and 3 edit a single text field in the chat window. */
    public static int state;
    /**
     * Counts calls to onImageEntryCreated; it starts at zero and clears resets it.
     */
    public static int entries;

    static {
        Static.regClass(78);
        cinitclone();
    }

    /** The image at path, read through the encoded loader; null when there is none. */
    public static Image load(String path) {
        return EncodedImages.loadImage(path);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void onImageEntryCreated() {
        entries++;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        debug = false;
        state = 0;
        entries = 0;
    }
}
