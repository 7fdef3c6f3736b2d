/*
 * Builds four small images once, at class load. Each is drawn with lcdui primitives into a mutable
 * image that clear() has first filled with the KEY colour. done() then makes an ARGB copy in which
 * the untouched KEY pixels are transparent and all others opaque. The order clear, draw, done is
 * required for every icon.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Image;

/** The small currency icons of the mini-game's bars, drawn here since no image file holds them. */
public final class Icons {
    public static Image coin = round(0xffd200, 0xa07800);
    public static Image gem = stone(0x30c060, 0x107030);
    public static Image diamond = stone(0xff70c0, 0xa02070);
    public static Image ticket = ticket();

    private static Image round(int fill, int edge) {
        Image image = Image.createImage(11, 11);
        javax.microedition.lcdui.Graphics g = clear(image);
        g.setColor(fill);
        // The outline drawn with width 10 spans pixels 0 to 10, which is why the image is 11
        // pixels wide.
        g.fillArc(0, 0, 10, 10, 0, 360);
        g.setColor(edge);
        g.drawArc(0, 0, 10, 10, 0, 360);
        return done(image);
    }

    private static Image stone(int fill, int edge) {
        Image image = Image.createImage(11, 11);
        javax.microedition.lcdui.Graphics g = clear(image);
        g.setColor(fill);
        // Two triangles meeting on the row y = 5 fill a diamond with corners at (5,0), (0,5),
        // (10,5) and (5,10); the four lines then trace its edge.
        g.fillTriangle(5, 0, 0, 5, 10, 5);
        g.fillTriangle(0, 5, 10, 5, 5, 10);
        g.setColor(edge);
        g.drawLine(5, 0, 0, 5);
        g.drawLine(0, 5, 5, 10);
        g.drawLine(5, 10, 10, 5);
        g.drawLine(10, 5, 5, 0);
        return done(image);
    }

    private static Image ticket() {
        Image image = Image.createImage(13, 9);
        javax.microedition.lcdui.Graphics g = clear(image);
        g.setColor(0xffa030);
        // The outline drawn with drawRect(0, 0, 12, 8) spans 13 by 9 pixels, the whole image, and
        // the line at x = 4 adds a divider.
        g.fillRect(0, 0, 12, 8);
        g.setColor(0x804000);
        g.drawRect(0, 0, 12, 8);
        g.drawLine(4, 1, 4, 7);
        return done(image);
    }

    /** A mutable image is opaque; what is left in this colour becomes transparent in done(). */
    private static final int KEY = 0xff00ff;

    /**
     * Must run before any drawing: it paints the whole image in KEY, so only pixels that no shape
     * covers turn transparent later. A shape drawn in KEY itself would vanish as well.
     */
    static javax.microedition.lcdui.Graphics clear(Image image) {
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        g.setColor(KEY);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    /** An immutable copy of a drawing made after clear(), with its background see-through. */
    static Image done(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = new int[w * h];
        // getRGB gives one 0xAARRGGBB value per pixel. Scanlength w packs the rows end to end, so
        // pixel (x, y) sits at y * w + x.
        image.getRGB(argb, 0, w, 0, 0, w, h);
        for (int i = 0; i < argb.length; i++) {
            // Alpha is masked off before the comparison and forced to 0xff afterwards, so every
            // pixel ends up either fully clear or fully opaque, never partly.
            argb[i] = (argb[i] & 0xffffff) == KEY ? 0 : argb[i] | 0xff000000;
        }
        // processAlpha true keeps the zero-alpha pixels see-through. The returned image is
        // immutable, unlike the one drawn into.
        return Image.createRGBImage(argb, w, h, true);
    }
}
