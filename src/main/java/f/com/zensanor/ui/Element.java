/*
 * Wraps an lcdui system font with a fixed colour to draw, measure and wrap text. The static
 * instances are built at class load, all small, and differ only in style and colour. Every draw
 * variant ends in draw(g, s, x, y, align), which sets font and colour on the native Graphics each
 * time, so nothing carries over between fonts. wrap splits the text on newlines first and then
 * cuts each part to fit maxWidth.
 */
package f.com.zensanor.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A font of the game: a lcdui font in one colour. The statics are the styles a dialog line picks
 * with its "|n|" prefix.
 */
public final class Element {
    public static Element element = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x000000);
    public static Element lineCount = new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0x000000);
    public static Element posX = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x0000c0);
    public static Element width = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x008000);
    public static Element rowCount = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x000000);
    public static Element lineHeight = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xc00000);
    public static Element chatBox = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x808080);
    public static Element highlight = new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xff6600);
    public static Element lines = new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0x800080);
    public static Element yOffset = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    public static Element caption = new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffffff);

    private final Font font;
    private final int color;

    public Element(int size, int style, int color) {
        // Font.getFont takes face, style, size in that order, which is why style comes before size
        // here.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public int lineHeight() {
        return font.getHeight();
    }

    public int measure(String s) {
        return font.stringWidth(s);
    }

    /** align: 0 left, 1 right, 2 centre of x. */
    public void draw(Graphics g, String s, int x, int y, int align) {
        // All draw variants end here, so a null string is skipped by every one of them.
        if (s == null) {
            return;
        }
        javax.microedition.lcdui.Graphics n = g.getNative();
        n.setFont(font);
        n.setColor(color);
        // Any align other than 1 or 2 draws left-aligned; y is always the top of the text.
        n.drawString(s, x, y, javax.microedition.lcdui.Graphics.TOP | (align == 1 ? javax.microedition.lcdui.Graphics.RIGHT
                : align == 2 ? javax.microedition.lcdui.Graphics.HCENTER : javax.microedition.lcdui.Graphics.LEFT));
    }

    /** Draws the text over a one-pixel border in the outline font. */
    public void draw(Graphics g, String s, int x, int y, int align, Element outline) {
        // The outline font is drawn four times, one pixel left, right, up and down, before the
        // main text covers the middle; with no outline this is the plain draw.
        if (outline != null) {
            outline.draw(g, s, x - 1, y, align);
            outline.draw(g, s, x + 1, y, align);
            outline.draw(g, s, x, y - 1, align);
            outline.draw(g, s, x, y + 1, align);
        }
        draw(g, s, x, y, align);
    }

    public void drawString(Graphics g, String s, int x, int y, int align) {
        draw(g, s, x, y, align);
    }

    public void drawString(Graphics g, String s, int x, int y, int align, Element outline) {
        draw(g, s, x, y, align, outline);
    }

    public void drawText(Graphics g, String s, int x, int y, int align) {
        draw(g, s, x, y, align);
    }

    public void drawLabel(Graphics g, String s, int x, int y, int align) {
        draw(g, s, x, y, align);
    }

    public String[] getLabels(String s, int maxWidth) {
        return wrap(s, maxWidth);
    }

    /** Breaks s into lines no wider than maxWidth, at spaces where it can and at "\n" always. */
    public String[] wrap(String s, int maxWidth) {
        Vector out = new Vector();
        String[] paragraphs = Log.split(s == null ? "" : s, "\n", 0);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            // Stops when the rest fits or is down to one character, so a single character wider
            // than maxWidth still gets a line of its own.
            while (font.stringWidth(rest) > maxWidth && rest.length() > 1) {
                int cut = rest.length() - 1;
                // Shrinks the cut one character at a time until the start fits, but never below
                // one character, so each pass makes progress.
                while (cut > 1 && font.substringWidth(rest, 0, cut) > maxWidth) {
                    cut--;
                }
                // lastIndexOf includes index cut, the first character that did not fit, and a
                // space at index 0 is ignored so no line is empty. Example: "aa bb cc" with room
                // for five characters cuts at the space at index 5, giving "aa bb" and then "cc".
                int space = rest.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                out.addElement(rest.substring(0, cut));
                // trim drops the space at the break and any trailing spaces, so the next line
                // never starts with a space.
                rest = rest.substring(cut).trim();
            }
            out.addElement(rest);
        }
        String[] result = new String[out.size()];
        out.copyInto(result);
        return result;
    }
}
