/*
 * Draws a wrapped text, caching the wrap of the last text and width in shared statics.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

/** A text wrapped into a box, line under line; the wrap is kept until reset or another text. */
public final class WrappedText {
    private static String text;
    private static int width;
    private static String[] lines;

    public static void reset() {
        text = null;
        lines = null;
    }

    public static void render(Canvas g, String s, int x, int y, int w, int h, BitmapFont style) {
        // The text is rewrapped only when the text or width changes, or after reset; s must not be
        // null.
        if (lines == null || !s.equals(text) || w != width) {
            text = s;
            width = w;
            lines = style.wrap(s, w);
        }
        int lineHeight = style.lineHeight();
        // The first line is centred on y; the lines go down from there as far as they fit in h.
        int top = y - lineHeight / 2;
        for (int i = 0; i < lines.length && (i + 1) * lineHeight <= h; i++) {
            style.drawString(g, lines[i], x, top + i * lineHeight, 0);
        }
    }
}
