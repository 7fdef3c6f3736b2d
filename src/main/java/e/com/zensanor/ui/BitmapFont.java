/*
 * Pairs a small system lcdui font with a fixed colour, so screens draw text by font object. Every
 * drawing call ends in drawColored, which sets the font and colour on the canvas's Graphics and
 * anchors the text at its top. wrap breaks text to a pixel width for layouts of several lines.
 */
package e.com.zensanor.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font of the game: a lcdui font in one colour. */
public class BitmapFont {
    public static BitmapFont normalFont = new BitmapFont(Font.STYLE_PLAIN, 0xffffff);
    public static BitmapFont selectedFont = new BitmapFont(Font.STYLE_BOLD, 0xffdd00);
    public static BitmapFont titleFont = new BitmapFont(Font.STYLE_BOLD, 0xffffff);

    private final Font font;
    private final int color;

    public BitmapFont(int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
    }

    public int lineHeight() {
        return font.getHeight();
    }

    public int width(String s) {
        return font.stringWidth(s);
    }

    /** align: 0 left, 1 right, 2 centre of x. */
    public void draw(Canvas c, String s, int x, int y, int align) {
        drawColored(c, s, x, y, align, color);
    }

    public void drawColored(Canvas c, String s, int x, int y, int align, int rgb) {
        if (s == null) {
            return;
        }
        Graphics n = c.getNative();
        n.setFont(font);
        n.setColor(rgb);
        // Align 1 anchors the string's right edge at x and 2 its centre; any other value anchors
        // its left edge.
        n.drawString(s, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public void drawString(Canvas c, String s, int x, int y, int align) {
        draw(c, s, x, y, align);
    }

    public void drawText(Canvas c, String s, int x, int y, int align) {
        draw(c, s, x, y, align);
    }

    public String[] split(String s, int maxWidth) {
        return wrap(s, maxWidth);
    }

    /** Breaks s into lines no wider than maxWidth, at spaces where it can and at "\n" always. */
    public String[] wrap(String s, int maxWidth) {
        Vector out = new Vector();
        // A null or empty string still yields one empty line, and each "\n" starts a new line, so
        // "a\n\nb" gives three lines with an empty one in the middle.
        String[] paragraphs = Debug.split(s == null ? "" : s, "\n", 0);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            while (font.stringWidth(rest) > maxWidth && rest.length() > 1) {
                int cut = rest.length() - 1;
                // cut never drops below 1, so each pass takes at least one character and the loop
                // always ends, even when a single character is wider than maxWidth.
                while (cut > 1 && font.substringWidth(rest, 0, cut) > maxWidth) {
                    cut--;
                }
                int space = rest.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                out.addElement(rest.substring(0, cut));
                // The trim drops the space the line broke at, so the next line does not start with
                // it.
                rest = rest.substring(cut).trim();
            }
            out.addElement(rest);
        }
        String[] result = new String[out.size()];
        out.copyInto(result);
        return result;
    }
}
