/*
 * Draws single-colour text through the lcdui Graphics behind a Canvas, and measures and word-wraps
 * it. Every drawing method ends in the six-argument draw, which sets this font and a colour on the
 * native Graphics and maps the anchor. wrap splits at "\n" first and then cuts each paragraph to
 * width using the same Font, so wrapped lines measure consistently with what draw produces. The
 * static instances are shared, so reassigning one changes every caller that reads it afterwards.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.Canvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font of the game: a lcdui font in one colour. The statics are the colours a dialog line picks
 * with its "|n|" prefix. Anchors: 0 left, 1 right, 2 and 3 centred on x.
 */
public class BitmapFont {
    /**
     * Small system face in the given style; the colour is kept separately and applied on each
     * draw, since Font carries no colour.
     */
    public static BitmapFont regular = new BitmapFont(Font.STYLE_PLAIN, 0x000000);
    /**
     * Same object as regular, not a copy.
     */
    public static BitmapFont black = regular;
    public static BitmapFont red = new BitmapFont(Font.STYLE_PLAIN, 0xd01010);
    public static BitmapFont darkRed = new BitmapFont(Font.STYLE_PLAIN, 0x800000);
    public static BitmapFont yellow = new BitmapFont(Font.STYLE_BOLD, 0xb08000);
    public static BitmapFont green = new BitmapFont(Font.STYLE_PLAIN, 0x008000);
    public static BitmapFont blue = new BitmapFont(Font.STYLE_PLAIN, 0x0000c0);
    public static BitmapFont orange = new BitmapFont(Font.STYLE_BOLD, 0xff6600);
    public static BitmapFont purple = new BitmapFont(Font.STYLE_BOLD, 0x800080);
    public static BitmapFont gray = new BitmapFont(Font.STYLE_PLAIN, 0x808080);
    public static BitmapFont cyan = new BitmapFont(Font.STYLE_PLAIN, 0x008080);
    /** Light text for the dark boxes. */
    public static BitmapFont white = new BitmapFont(Font.STYLE_PLAIN, 0xffffff);

    private final Font font;
    public final int color;

    public BitmapFont(int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
    }

    public int lineHeight() {
        return font.getHeight();
    }

    public int measure(String s) {
        // A null string measures 0, matching draw, which draws nothing for null.
        return s == null ? 0 : font.stringWidth(s);
    }

    /**
     * drawString, drawText, drawLine and draw with five arguments all behave the same: the text in
     * this font's own colour.
     */
    public void drawString(Canvas g, String s, int x, int y, int anchor) {
        draw(g, s, x, y, anchor, color);
    }

    public void drawText(Canvas g, String s, int x, int y, int anchor) {
        draw(g, s, x, y, anchor, color);
    }

    public void drawLine(Canvas g, String s, int x, int y, int anchor) {
        draw(g, s, x, y, anchor, color);
    }

    public void draw(Canvas g, String s, int x, int y, int anchor) {
        draw(g, s, x, y, anchor, color);
    }

    /** The text in the colour of another font. */
    public void drawStyled(Canvas g, String s, int x, int y, int anchor, BitmapFont style) {
        draw(g, s, x, y, anchor, style.color);
    }

    /** The text in this font's colour over a one-pixel border of the outline colour. */
    public void drawString(Canvas g, String s, int x, int y, int anchor, int outline) {
        // The four offset copies go first so the final draw in this font's colour lands on top of
        // them; swapping the order would bury the text under its outline.
        draw(g, s, x - 1, y, anchor, outline);
        draw(g, s, x + 1, y, anchor, outline);
        draw(g, s, x, y - 1, anchor, outline);
        draw(g, s, x, y + 1, anchor, outline);
        draw(g, s, x, y, anchor, color);
    }

    public void draw(Canvas g, String s, int x, int y, int anchor, int rgb) {
        if (s == null) {
            return;
        }
        Graphics n = g.getNative();
        n.setFont(font);
        n.setColor(rgb);
        // The text's top edge always sits at y. Anchor 1 is right-aligned, 2 or more is centred,
        // and any other value, negatives included, is left-aligned.
        n.drawString(s, x, y, Graphics.TOP | (anchor == 1 ? Graphics.RIGHT : anchor >= 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    /** Breaks s into lines no wider than maxWidth, at spaces where it can and at "\n" always. */
    public String[] wrap(String s, int maxWidth) {
        Vector out = new Vector();
        // A null string is treated as empty.
        String[] paragraphs = Util.split(s == null ? "" : s, "\n", 0);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            // The length check guarantees progress: a single character wider than maxWidth is
            // emitted as a line of its own, never cut further.
            while (font.stringWidth(rest) > maxWidth && rest.length() > 1) {
                int cut = rest.length() - 1;
                // Shrinks the cut until the prefix fits, but never below 1, so each pass takes at
                // least one character. If only "hello wo" fits in "hello world foo", the cut stops
                // at 8.
                while (cut > 1 && font.substringWidth(rest, 0, cut) > maxWidth) {
                    cut--;
                }
                // Falls back to the last space at or before the cut; in the example above that is
                // index 5, giving the line "hello" and the rest "world foo".
                int space = rest.lastIndexOf(' ', cut);
                // A space at index 0 is ignored so the line taken is never empty.
                if (space > 0) {
                    cut = space;
                }
                out.addElement(rest.substring(0, cut));
                // The trim drops the space the line broke at, along with any others around it.
                rest = rest.substring(cut).trim();
            }
            // The remainder is always added, so an empty paragraph still yields an empty line.
            out.addElement(rest);
        }
        String[] result = new String[out.size()];
        out.copyInto(result);
        return result;
    }
}
