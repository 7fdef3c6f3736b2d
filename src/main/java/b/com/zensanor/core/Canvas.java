/*
 * Wraps one paint's lcdui Graphics, adding null-tolerant image drawing, clamped source regions, a
 * two-value anchor mapping and a reset that returns to untranslated, full-screen drawing.
 */
package b.com.zensanor.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's drawing surface: the lcdui Graphics of one paint. */
public class Canvas {
    /** The resource set the encoded images live under: "/x" + resourcePrefix + path. */
    public static String resourcePrefix = "1";

    public final Graphics g;

    public Canvas(Graphics g) {
        this.g = g;
    }

    /**
     * A null image counts as 0 by 0, matching drawImage and drawRegion, which draw nothing for
     * null.
     */
    public static int imageWidth(Image image) {
        return image == null ? 0 : image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image == null ? 0 : image.getHeight();
    }

    /** Undoes every translate and clip, for the next layer of the paint. */
    public void reset() {
        // Translating by minus the current offset brings the origin back to 0,0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // The clip is set after the translate so it covers the whole screen in untranslated
        // coordinates.
        g.setClip(0, 0, b.com.zensanor.main.Main.screenWidth, b.com.zensanor.main.Main.screenHeight);
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public void clipRect(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    /** The vertical translation now in force, which the list undoes with translate(0, -getHeight()). */
    public int getHeight() {
        return g.getTranslateY();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image != null) {
            g.drawImage(image, x, y, anchor(anchor));
        }
    }

    public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        // A region starting at or past the image's right or bottom edge is skipped.
        if (image != null && sx < image.getWidth() && sy < image.getHeight()) {
            // Width and height are cut to what remains of the image: with a 48-wide image, sx 24
            // and w 48, 24 pixels are copied.
            g.drawRegion(image, sx, sy, Math.min(w, image.getWidth() - sx), Math.min(h, image.getHeight() - sy),
                    transform, x, y, anchor(anchor));
        }
    }

    /** Anchor 0 is top-left and 3 centred; lcdui wants its own anchor bits. */
    private static int anchor(int a) {
        // Any value other than 3, not just 0, maps to top-left.
        return a == 3 ? Graphics.HCENTER | Graphics.VCENTER : Graphics.TOP | Graphics.LEFT;
    }
}
