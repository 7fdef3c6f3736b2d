/*
 * Measures, wraps and draws text in the device's default font; each style holds only a colour.
 * wrap packs words into lines using width, and draw sets the canvas's font and colour before every
 * string, so it does not depend on what an earlier draw left set.
 */
package b.com.zensanor.core;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A text style: the device font in one colour, with an outline colour where the caller gives one;
 * and the styles of the item list: its title, its rows and the chosen row.
 */
public final class Style {
    public static final Style renderer = new Style(0xf0e0a0);
    public static final Style normal = new Style(0xffffff);
    public static final Style selected = new Style(0xffdd00);
    public static final Style field = new Style(0x000000);

    /**
     * One font is shared by every style, so a width measured with one style holds for all of them.
     */
    private static final javax.microedition.lcdui.Font FACE = javax.microedition.lcdui.Font.getDefaultFont();
    public final int color;

    public Style(int color) {
        this.color = color;
    }

    public int width(String s) {
        return FACE.stringWidth(s);
    }

    public int lineHeight() {
        return FACE.getHeight();
    }

    /** Breaks the text into lines no wider than w, at spaces where it can and at "\n" always. */
    public String[] wrap(String text, int w) {
        Vector lines = new Vector();
        // The -1 limit keeps trailing empty strings: "a\n" gives two lines, the second empty, and
        // an empty text gives one empty line.
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = paragraphs[p].split(" ");
            for (int i = 0; i < words.length; i++) {
                String next = line.length() == 0 ? words[i] : line + " " + words[i];
                // The first word of a line is always taken even when it is wider than w, so one
                // long word overflows the width instead of being dropped.
                if (line.length() > 0 && width(next) > w) {
                    lines.addElement(line);
                    line = words[i];
                } else {
                    line = next;
                }
            }
            lines.addElement(line);
        }
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }

    /** Anchor 0 draws from the left, 1 to the right of x, 2 centred on x. */
    public void draw(Canvas c, String s, int x, int y, int anchor) {
        draw(c, s, x, y, anchor, -1);
    }

    /** The same with an outline of the given colour (-1 for none). */
    public void draw(Canvas c, String s, int x, int y, int anchor, int outline) {
        if (s == null) {
            return;
        }
        Graphics g = c.g;
        g.setFont(FACE);
        // Example: anchor 2 gives TOP|HCENTER; any value other than 1 or 2 falls back to LEFT.
        int a = Graphics.TOP | (anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT);
        if (outline != -1) {
            g.setColor(outline);
            // The outline is one copy of the text, one pixel down and right, drawn first so the
            // coloured text lands on top of it.
            g.drawString(s, x + 1, y + 1, a);
        }
        g.setColor(color);
        g.drawString(s, x, y, a);
    }
}
