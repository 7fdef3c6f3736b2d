/*
 * Draws a dialog frame through TextRenderer.drawFrame, passing colour -1.
 */
package b.com.zensanor.core;

/** A framed dialog box. */
public final class BoxDrawer {
    public static void draw(int x, int y, int w, int h, Canvas c) {
        TextRenderer.drawFrame(c, x, y, w, h, -1, true);
    }
}
