/*
 * Turns a part into a marker token by its hashCode, so equal parts share a token and null uses id
 * 0.
 */
package e.com.zensanor.ui;

/** The icon of an item's part: the token of its id. */
public final class IconPainter {
    public static void drawIcon(Canvas g, Object part, int x, int y, int anchor, int color) {
        Markers.draw(g, part == null ? 0 : part.hashCode(), x, y, anchor, color);
    }
}
