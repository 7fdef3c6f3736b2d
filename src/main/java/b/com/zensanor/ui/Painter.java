/*
 * Wraps text with the given style and draws as many lines as fit, with the block centred on y.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.Style;

/** Wrapped text in a box. */
public final class Painter {
    private static int lines;

    /** A new text is about to be drawn. */
    public static void refresh() {
        lines = 0;
    }

    /** The text wrapped to w, as many lines as fit in h, the first at x, y. */
    public static void drawText(Canvas c, String text, int x, int y, int w, int h, Style font) {
        String[] wrapped = font.wrap(text, w);
        int lineHeight = font.lineHeight();
        // At least one line is drawn even when h is shorter than a line: with h 50 and line height
        // 14, three lines fit.
        lines = Math.min(wrapped.length, Math.max(1, h / lineHeight));
        for (int i = 0; i < lines; i++) {
            // Lines shift up by half the block: three lines of 14 start at y minus 14.
            font.draw(c, wrapped[i], x, y + i * lineHeight - (lines - 1) * lineHeight / 2, 0);
        }
    }
}
