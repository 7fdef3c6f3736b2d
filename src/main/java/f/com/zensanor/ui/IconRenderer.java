/*
 * Forwards an icon draw, colour included, straight to Sprites.draw.
 */
package f.com.zensanor.ui;

/** Draws an item icon by its sprite id. */
public final class IconRenderer {
    public static void draw(Graphics g, int id, int x, int y, int anchor, int color) {
        Sprites.draw(g, id, x, y, anchor, color);
    }
}
