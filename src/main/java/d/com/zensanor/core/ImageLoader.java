/*
 * Loads images, builds the two button faces, reads the clock and logs. Loading catches the
 * missing-image IOException and returns null, logging only when debug is set. The faces are built
 * once, on first use, and cached.
 */
package d.com.zensanor.core;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** The game's image loading, clock and log. */
public class ImageLoader {
    /** Input mode: in 5 and 3 the one-field dialogs are answered through the chat line. */
    public static int state;
    /** The log calls print to the console. */
    public static boolean debug;
    private static Image[] faces;

    /** The image at path, or null when there is none. */
    public static Image load(String path) {
        try {
            // IOException is raised when no image exists at path; that case is logged and gives
            // null.
            return Image.createImage(path);
        } catch (IOException e) {
            log("no image " + path);
            return null;
        }
    }

    public static Image loadImage(String path) {
        return load(path);
    }

    /** The button faces, by number: 0 up, 1 pressed. */
    public static Image face(int id) {
        // Faces are built on the first call and cached. An id other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        if (faces == null) {
            faces = new Image[] {face(0x6a4a2a, 36), face(0xc09040, 36)};
        }
        return faces[id];
    }

    static Image face(int color, int size) {
        // A new mutable image starts white, so the corners outside the rounded square stay white.
        Image image = Image.createImage(size, size);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRoundRect(0, 0, size, size, 10, 10);
        return image;
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Prints nothing unless debug is true.
     */
    public static void log(String text) {
        if (debug) {
            System.out.println(text);
        }
    }
}
