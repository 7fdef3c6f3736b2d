/*
 * Fills a rounded box with corner arcs of 8, and outlines it when asked to or when a colour is
 * given.
 */
package d.com.zensanor.core;

/** Draws the game's boxes. */
public final class BoxPainter {
    /** A box filled with color (-1 for the dialog colour), framed when framed is set. */
    public static void drawBox(Canvas g, int x, int y, int w, int h, int color, boolean framed) {
        g.setColor(color == -1 ? 0x20305a : color);
        g.getNative().fillRoundRect(x, y, w, h, 8, 8);
        // Any colour other than -1 is always framed, in the grey outline; framed only matters for
        // the dialog colour. The outline is one pixel smaller in each direction, so it stays
        // inside the fill.
        if (framed || color != -1) {
            g.setColor(color == -1 ? 0xf0e0a0 : 0x404040);
            g.getNative().drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        }
    }

    public static void draw(Canvas g, int x, int y, int w, int h, int color, boolean framed) {
        drawBox(g, x, y, w, h, color, framed);
    }
}
