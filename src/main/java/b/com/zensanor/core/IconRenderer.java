/*
 * Fills a box in the item's colour 2 pixels below y; a width or height of 0 or less becomes 16.
 */
package b.com.zensanor.core;

/** An item's icon: a badge in the item's colour. */
public final class IconRenderer {
    public static void draw(Canvas c, short icon, int x, int y, int w, int h) {
        c.setColor(0x404040 + (icon * 0x1f3b5) % 0xbfbfbf);
        c.fillRect(x, y + 2, w > 0 ? w : 16, h > 0 ? h : 16);
    }
}
