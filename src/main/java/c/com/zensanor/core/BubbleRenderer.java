/*
 * Fills a 16-pixel square at x, y+2 in a colour shifted from a base by icon times 0x1020.
 */
package c.com.zensanor.core;

/** Draws the icon of an item part. */
public final class BubbleRenderer {
    public static void draw(Graphics g, short icon, int x, int y, int frame, int anchor) {
        g.setColor(0x8a3fd6 + icon * 0x1020);
        g.fillRect(x, y + 2, 16, 16);
    }
}
