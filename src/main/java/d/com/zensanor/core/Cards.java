/*
 * Draws a card as a light filled rectangle with a dark border and its number on top.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

/** A card of the lucky draw: a face with its value. */
public final class Cards {
    public static final int WIDTH = 20, HEIGHT = 26;

    /** anchor 3 centres the card on x, y; 0 puts its top-left there. */
    public static void draw(Canvas g, int value, int x, int y, int transform, int anchor) {
        // Centring moves the corner back by half the card's size. Example: centred at 50, 40, the
        // card's top-left is 40, 27.
        if (anchor == 3) {
            x -= WIDTH / 2;
            y -= HEIGHT / 2;
        }
        g.setColor(0xfff8e0);
        g.fillRect(x, y, WIDTH, HEIGHT);
        g.setColor(0x804000);
        // The border is one pixel short in each size, so it lies on the card's last row and
        // column.
        g.getNative().drawRect(x, y, WIDTH - 1, HEIGHT - 1);
        // The value is drawn at the card's horizontal centre, 6 pixels below its top.
        BitmapFont.regular.drawString(g, String.valueOf(value), x + WIDTH / 2, y + 6, 2);
    }
}
