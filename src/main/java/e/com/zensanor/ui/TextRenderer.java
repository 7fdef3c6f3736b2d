/*
 * Wraps the text with the given font and draws as many lines as fit the box height, centred
 * vertically on y. refresh() restarts the scroll clock, so a new text begins at its first line.
 */
package e.com.zensanor.ui;

/** Text wrapped into a box; a text taller than the box rolls up a line a second. */
public final class TextRenderer {
    private static long start;

    public static void refresh() {
        start = System.currentTimeMillis();
    }

    public static void drawWrapped(Canvas g, String s, int x, int y, int w, int h, BitmapFont font) {
        String[] lines = font.wrap(s, w);
        int fit = Math.max(1, h / font.lineHeight());
        // With 5 wrapped lines and 3 fitting, first cycles 0, 1, 2, 0 as (elapsed seconds) mod 3.
        int first = lines.length <= fit ? 0 : (int) ((System.currentTimeMillis() - start) / 1000L) % (lines.length - fit + 1);
        int top = y - Math.min(fit, lines.length) * font.lineHeight() / 2;
        for (int i = 0; i < fit && first + i < lines.length; i++) {
            font.draw(g, lines[first + i], x, top + i * font.lineHeight(), 0);
        }
    }
}
