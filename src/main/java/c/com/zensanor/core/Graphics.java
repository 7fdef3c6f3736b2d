/*
 * Wraps the lcdui Graphics of one paint and forwards drawing calls to it, with helpers to reset,
 * clip and translate, and static size helpers. In the image calls, anchor 0 is turned into
 * top-left, and a null image is skipped.
 */
package c.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** The game's drawing surface: the lcdui Graphics of one paint, with the calls the files make. */
public final class Graphics {
    /** Zoom level of the resource set; the encoded images live under "/x" + resourceVariant. */
    public static int resourceVariant = 1;

    private final javax.microedition.lcdui.Graphics g;

    public Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    public javax.microedition.lcdui.Graphics getNative() {
        return g;
    }

    /** Back to the whole screen, untranslated. */
    public void reset() {
        // Undoes any translation by moving back by the current offsets, then clips to the full
        // screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, c.com.zensanor.main.Main.screenWidth, c.com.zensanor.main.Main.screenHeight);
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    /** Width of the ticker's count icon for a text size. */
    public static int measureWidth(int textSize) {
        return textSize;
    }

    public static int measureHeight(int textSize) {
        // The icon's height is two thirds of the text size: 30 gives 20.
        return textSize * 2 / 3;
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void drawRect(int x, int y, int w, int h) {
        g.drawRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    /** The y translation, which a list undoes after its scrolled rows. */
    public int getHeight() {
        return g.getTranslateY();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image != null) {
            // 20 is TOP | LEFT in lcdui, so 0 means top-left.
            g.drawImage(image, x, y, anchor == 0 ? 20 : anchor);
        }
    }

    public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null) {
            // The region is cut at the image's edge, so an 80-wide image read from sx 64 with w 24
            // draws 16 wide; lcdui would reject a region running past the edge.
            g.drawRegion(image, sx, sy, Math.min(w, image.getWidth() - sx), Math.min(h, image.getHeight() - sy),
                    transform, x, y, anchor == 0 ? 20 : anchor);
        }
    }

    public static void cinitclone() {
    }

    /** The zoom level is the phone's, so a new start keeps it. */
    public static void clears() {
    }
}
