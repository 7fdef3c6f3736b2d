/*
 * Holds the styles for box labels and soft keys, and draws the rounded boxes used by dialogs and
 * the skill bar.
 */
package b.com.zensanor.core;

/** The fonts of boxes and soft keys, and the boxes themselves. */
public final class TextRenderer {
    public static final Style labels = new Style(0xffffff);
    public static final Style commands = new Style(0xf0e0a0);

    /** A box filled with color (-1 for the dialog colour), framed when framed is set. */
    public static void drawFrame(Canvas c, int x, int y, int w, int h, int color, boolean framed) {
        c.g.setColor(color == -1 ? 0x20305a : color);
        c.g.fillRoundRect(x, y, w, h, 8, 8);
        if (framed) {
            c.g.setColor(0xf0e0a0);
            // The frame is one pixel smaller than the fill because drawRoundRect covers w+1 by h+1
            // pixels.
            c.g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        }
    }
}
