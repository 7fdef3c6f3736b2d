/*
 * Pairs a system-face lcdui font with one colour and draws strings through a private draw, which
 * sets the font and colour on the Graphics before each drawString. One public drawString maps a
 * 0/1/2 code to lcdui anchors. The other paints a shadow copy one pixel down and right first, then
 * the main text.
 */
package com.zensanor.core;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Event;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font of the game: a lcdui font in one colour. */
public final class TextRenderer {
    private final Font font;
    private final int color;

    public TextRenderer(int size, int style, int color) {
        // Font.getFont takes face, style and size in that order, which is why the constructor's
        // size and style arguments are swapped here.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }

    /** anchor: 0 left, 1 right, 2 centred on x. */
    public void drawString(Event event, String s, int x, int y, int anchor) {
        // Any anchor code other than 1 or 2, including negative values, falls back to left
        // alignment.
        int h = anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT;
        draw(event.g, s, x, y, color, Graphics.TOP | h);
    }

    /** Left at x, over its shadow one pixel down and right. */
    public void drawString(Canvas canvas, String s, int x, int y, int color, int shadowColor) {
        // The shadow is drawn first so the main text, drawn next, covers it; for x 10 and y 5 the
        // shadow sits at 11, 6.
        draw(canvas.g, s, x + 1, y + 1, shadowColor, Graphics.TOP | Graphics.LEFT);
        draw(canvas.g, s, x, y, color, Graphics.TOP | Graphics.LEFT);
    }

    private void draw(Graphics g, String s, int x, int y, int color, int anchor) {
        // Font and colour are set on every call because the Graphics is shared with the rest of
        // the paint, and earlier drawing may have changed them.
        g.setFont(font);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }
}
