/*
 * Wraps one lcdui Graphics for the game's screens and passes most calls straight through. Image
 * calls skip a null image and turn the game's anchor numbers into lcdui anchor bits. The static
 * size helpers read an image's plain pixel size, or 0 for null. zoomLevel is static state that
 * clears() resets for a new run.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The game's drawing surface: the lcdui Graphics of one paint, with the calls the screens make. */
public final class Graphics {
    /** Zoom level of the resource set; the encoded images live under "/x" + zoomLevel. */
    public static int zoomLevel = 1;

    private final javax.microedition.lcdui.Graphics g;

    public Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    /**
     * Hands out the wrapped lcdui context for calls this class does not offer.
     */
    public javax.microedition.lcdui.Graphics getNative() {
        return g;
    }

    /** Width of a button image as drawn. */
    public static int scaled(Image image) {
        return image == null ? 0 : image.getWidth();
    }

    /** Height of a button image as drawn. */
    public static int scaledSize(Image image) {
        return image == null ? 0 : image.getHeight();
    }

    /** Half the icon's width, so icons of any size line up in 20-pixel cells. */
    public static int iconOffset(Image image) {
        // Integer halving: a 15-pixel icon gives 7.
        return image == null ? 0 : image.getWidth() / 2;
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void drawRule(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    /** Starts a particle pass; it must not clip, or no particle would show. */
    public void setRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public int getTranslateX() {
        return g.getTranslateX();
    }

    public int getTranslateY() {
        return g.getTranslateY();
    }

    public int getOffsetY() {
        return g.getTranslateY();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        // A null image draws nothing, so callers can pass an image that may not have loaded
        // without checking it first.
        if (image != null) {
            g.drawImage(image, x, y, anchor(anchor));
        }
    }

    public void drawIcon(Image image, int x, int y, int anchor) {
        drawImage(image, x, y, anchor);
    }

    public void drawRegion(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null) {
            // The region is cut to what the image holds, because lcdui rejects a region that runs
            // past its source. For example, an image 30 wide with srcX 20 and w 16 draws 10
            // pixels.
            g.drawRegion(image, srcX, srcY, Math.min(w, image.getWidth() - srcX), Math.min(h, image.getHeight() - srcY),
                    transform, x, y, anchor(anchor));
        }
    }

    /** The files pass 0 for top-left and 3 for centred; lcdui wants its own anchor bits. */
    private static int anchor(int a) {
        // Any value other than 3, not only 0, becomes top-left.
        return a == 3 ? javax.microedition.lcdui.Graphics.HCENTER | javax.microedition.lcdui.Graphics.VCENTER
                : javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // Back to the level a fresh start uses.
        zoomLevel = 1;
    }
}
