/*
 * Wraps one Graphics for a single paint and forwards the drawing calls to it. Its image helpers
 * treat a null image as 0 by 0 and skip drawing it. Anchors use the game's own values, 0 and 3,
 * which anchor() turns into lcdui anchor bits.
 */
package d.com.zensanor.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's drawing surface: the lcdui Graphics of one paint, with the calls the game makes. */
public final class Canvas {
    private final Graphics g;

    public Canvas(Graphics g) {
        this.g = g;
    }

    public Graphics getNative() {
        return g;
    }

    public static int imageWidth(Image image) {
        // A null image measures 0, so callers need no null check.
        return image == null ? 0 : image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image == null ? 0 : image.getHeight();
    }

    /** Sizes of the images named by number (ImageLoader.face). */
    public static int imageWidth(int imageId) {
        return imageWidth(ImageLoader.face(imageId));
    }

    public static int imageHeight(int imageId) {
        return imageHeight(ImageLoader.face(imageId));
    }

    /** Half the icon's width, so icons of any size line up in 20-pixel cells. */
    public static int anchorOffset(Image image) {
        // Example: a 16-pixel icon gives 8, and a null icon gives 0.
        return imageWidth(image) / 2;
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    /** Starts the fireworks pass; it must not clip, or no spark would show. */
    public void setColorRgba(int r, int gr, int b, int a) {
        g.fillRect(0, 0, 0, 0);
    }

    public void fillRect(int x, int y, int w, int h) {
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

    /** The current y translation, which MenuPanel undoes after its list. */
    public int contentHeight() {
        // This is the y translation, not a height: a paint translated down by 40 gets 40.
        return g.getTranslateY();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image != null) {
            g.drawImage(image, x, y, anchor(anchor));
        }
    }

    public void drawRegion(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null) {
            // Clamps the region to the image. Example: a 48-pixel-wide image with srcX 40 and w 16
            // draws 8 columns. A region wholly outside the image draws nothing, since lcdui
            // rejects regions that go past the image's edge.
            w = Math.min(w, image.getWidth() - srcX);
            h = Math.min(h, image.getHeight() - srcY);
            if (w > 0 && h > 0) {
                g.drawRegion(image, srcX, srcY, w, h, transform, x, y, anchor(anchor));
            }
        }
    }

    /** Callers pass 0 for top-left and 3 for centred; lcdui wants its own anchor bits. */
    private static int anchor(int a) {
        // Every value other than 3 becomes top-left.
        return a == 3 ? Graphics.HCENTER | Graphics.VCENTER : Graphics.TOP | Graphics.LEFT;
    }
}
