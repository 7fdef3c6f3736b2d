/*
 * Fills a box in a colour, where -1 means 0xf8e8c0, and when framed draws a two-pixel border in
 * 0x8a5a2b inside the filled area. cinitclone and clears are empty.
 */
package c.com.zensanor.core;

/** Draws the game's boxes. */
public final class Painter {
    /** A box in the panel colour (color -1) or the colour given, with a border when framed. */
    public static void draw(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        g.setColor(color == -1 ? 0xf8e8c0 : color);
        g.fillRect(x, y, w, h);
        if (framed) {
            g.setColor(0x8a5a2b);
            // drawRect spans w+1 by h+1 pixels, so w - 1 and h - 1 keep the outer line inside the
            // fill.
            g.drawRect(x, y, w - 1, h - 1);
            g.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
