/*
 * Fills a yellow rounded box at x, y of the given width and height; draw reads neither textSize
 * nor speed.
 */
package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import c.com.zensanor.core.Graphics;

/** The count icon of the news ticker in its short form; x and y place it. */
public final class Settings {
    public int textSize;
    public int speed;
    public int width;
    public int height;
    public int x;
    public int y;

    public void draw(Graphics g) {
        g.setColor(0xffcc00);
        g.getNative().fillRoundRect(x, y, width, height, 6, 6);
    }
}
