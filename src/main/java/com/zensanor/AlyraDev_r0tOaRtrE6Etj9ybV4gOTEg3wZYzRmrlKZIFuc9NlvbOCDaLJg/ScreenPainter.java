/*
 * Fills a dark rounded box and outlines it in a light colour, the outline sized w-1 by h-1 so it
 * stays on the fill's pixels.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

public final class ScreenPainter {
    /** A framed box. */
    public static void drawPanel(int x, int y, int w, int h, Event event) {
        event.g.setColor(0x20305a);
        event.g.fillRoundRect(x, y, w, h, 8, 8);
        event.g.setColor(0xf0e0a0);
        event.g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
    }
}
