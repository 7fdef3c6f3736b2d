/*
 * Draws ticker text clipped to its box: centred when it fits, otherwise scrolling left two pixels
 * per call. The scroll position is shared by all callers, and start rewinds it.
 */
package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.GameFont;

/** The news ticker's text: it runs from right to left through its box when it is wider. */
public final class Scheduler {
    private static int offset;

    public static void start() {
        offset = 0;
    }

    public static void drawLabel(Graphics g, String text, int x, int y, int w, int h, int color) {
        GameFont font = GameFont.plain;
        int width = font.measure(text);
        javax.microedition.lcdui.Graphics n = g.getNative();
        // The clip runs from half a line above y to one and a half below it.
        n.clipRect(x, y - h / 2, w, h * 2);
        if (width <= w) {
            font.drawText(g, text, x + w / 2, y, 2, color);
        } else {
            font.drawText(g, text, x + w - offset, y, 0, color);
            // The offset wraps after width + w pixels, when the text has left the box: 100-wide
            // text in a 60 box restarts every 80 calls.
            offset = (offset + 2) % (width + w);
        }
        g.reset();
    }
}
