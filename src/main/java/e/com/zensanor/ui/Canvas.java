/*
 * Wraps the Graphics handed to one paint call and forwards the screens' drawing calls. It skips
 * null images and turns the game's small anchor codes into lcdui anchor bits. Statics hold the
 * resource zoom level and two generated 36 px rounded button faces, built when the class loads.
 * faceWidth and faceHeight read these by id, so only ids 0 and 1 exist.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's drawing surface: the lcdui Graphics of one paint, with the calls the screens make. */
public final class Canvas {
    /** Zoom level of the resource set: the encoded images live under "/x" + level. */
    public static int level = 1;
    /** Button faces, by the ids the widgets keep: 0 the plain face, 1 the pressed one. */
    public static Image[] images = {face(0x6a4a2a), face(0xc09040)};

    private final Graphics g;

    public Canvas(Graphics g) {
        this.g = g;
    }

    public Graphics getNative() {
        return g;
    }

    public static int getWidth(Image image) {
        // A missing image measures 0, so a layout built on it shrinks instead of throwing.
        return image == null ? 0 : image.getWidth();
    }

    public static int imageWidth(Image image) {
        return getWidth(image);
    }

    public static int imageHeight(Image image) {
        return image == null ? 0 : image.getHeight();
    }

    public static int faceWidth(int image) {
        return getWidth(images[image]);
    }

    public static int faceHeight(int image) {
        return imageHeight(images[image]);
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    /** A rule of the given size. */
    public void drawSeparator(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    /** Starts a particle pass; it must not clip, or no particle would show. */
    public void setBounds(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public void clipRect(int x, int y, int w, int h) {
        g.clipRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public void translate(int x, int y) {
        g.translate(x, y);
    }

    public int getX() {
        return g.getTranslateX();
    }

    public int getY() {
        return g.getTranslateY();
    }

    public int getTranslateY() {
        return g.getTranslateY();
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        if (image != null) {
            g.drawImage(image, x, y, anchor(anchor));
        }
    }

    public void drawRegion(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        if (image != null) {
            // Width and height are cut to what lies inside the image from the source corner. For a
            // 36 px image with srcX 30 and w 10, 6 px are drawn, because lcdui's drawRegion
            // rejects a region that runs past the image.
            g.drawRegion(image, srcX, srcY, Math.min(w, image.getWidth() - srcX), Math.min(h, image.getHeight() - srcY),
                    transform, x, y, anchor(anchor));
        }
    }

    public void drawImage(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        drawRegion(image, srcX, srcY, w, h, transform, x, y, anchor);
    }

    /** Callers pass 0 for top-left and 3 for centred; lcdui wants its own anchor bits. */
    private static int anchor(int a) {
        // Any code other than 3 falls back to top-left, so 1 or 2 draw exactly as 0 does.
        return a == 3 ? Graphics.HCENTER | Graphics.VCENTER : Graphics.TOP | Graphics.LEFT;
    }

    private static Image face(int color) {
        // Image.createImage(w, h) gives a mutable image, and the face is painted through its
        // Graphics.
        Image image = Image.createImage(36, 36);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRoundRect(0, 0, 36, 36, 10, 10);
        return image;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // Only the level resets; the face images stay as they were built.
        level = 1;
    }
}
