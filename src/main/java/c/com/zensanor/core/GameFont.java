/*
 * Wraps a small system font with a fixed colour for measuring and drawing text. Three shared
 * instances cover bold, plain and highlighted text. Every draw call ends in drawText, which sets
 * font and colour on the native Graphics, and wrap splits text into lines by measure.
 */
package c.com.zensanor.core;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/** A font of the game: a lcdui font in one colour. */
public final class GameFont {
    public static final GameFont bold = new GameFont(Font.STYLE_BOLD, 0x402000);
    public static final GameFont plain = new GameFont(Font.STYLE_PLAIN, 0x000000);
    public static final GameFont focused = new GameFont(Font.STYLE_BOLD, 0xc03000);

    private final Font font;
    private final int color;

    public GameFont(int style, int color) {
        // Every game font uses the small system face; only the style and colour differ.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
    }

    public int measure(String s) {
        return font.stringWidth(s);
    }

    public int lineHeight() {
        return font.getHeight();
    }

    /** anchor: 0 left of x, 1 right of x, 2 centred on x. */
    public void draw(Graphics g, String s, int x, int y, int anchor) {
        drawText(g, s, x, y, anchor, color);
    }

    public void drawText(Graphics g, String s, int x, int y, int anchor) {
        drawText(g, s, x, y, anchor, color);
    }

    public void drawText(Graphics g, String s, int x, int y, int anchor, int rgb) {
        // A null string draws nothing, so callers may pass a label that is not set.
        if (s == null) {
            return;
        }
        javax.microedition.lcdui.Graphics n = g.getNative();
        n.setFont(font);
        n.setColor(rgb);
        // The anchor becomes lcdui flags, always top-aligned; any value other than 1 or 2 means
        // left.
        n.drawString(s, x, y, javax.microedition.lcdui.Graphics.TOP | (anchor == 1 ? javax.microedition.lcdui.Graphics.RIGHT
                : anchor == 2 ? javax.microedition.lcdui.Graphics.HCENTER : javax.microedition.lcdui.Graphics.LEFT));
    }

    /** Left-aligned text over its shadow one pixel down and right. */
    public void drawString(Graphics g, String s, int x, int y, int rgb, int shadow) {
        drawText(g, s, x + 1, y + 1, 0, shadow);
        drawText(g, s, x, y, 0, rgb);
    }

    /** A line of a box's text, placed across the screen by its anchor. */
    public void drawLine(Graphics g, String s, int rgb, int y, int anchor) {
        int w = c.com.zensanor.main.Main.screenWidth;
        // Left and right keep a four-pixel margin: on a 240-wide screen x is 4 or 236, or 120 when
        // centred.
        drawText(g, s, anchor == 2 ? w / 2 : anchor == 1 ? w - 4 : 4, y, anchor, rgb);
    }

    /** The text in lines no wider than width; a line break in it always starts a new line. */
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        // The limit -1 keeps empty paragraphs, so "a\n\nb" yields an empty line between them.
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = paragraphs[p].split(" ");
            for (int i = 0; i < words.length; i++) {
                String next = line.length() == 0 ? words[i] : line + " " + words[i];
                // The first word of a line is always kept, so a word wider than width takes a line
                // of its own and overflows.
                if (line.length() > 0 && measure(next) > width) {
                    // When "ab cd" fits but "ab cd ef" does not, "ab cd" is pushed and "ef" starts
                    // the next line.
                    lines.addElement(line);
                    next = words[i];
                }
                line = next;
            }
            lines.addElement(line);
        }
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
