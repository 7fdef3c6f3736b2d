/*
 * Draws a solid square standing in for an icon.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.Canvas;

public final class IconRenderer {
    /** Icon id of the set: a square of the set's size, its shade taken from the id. */
    public static void drawIcon(Canvas g, int id, int x, int y, int anchor, Atlas atlas) {
        // The id picks an offset of 0..63 per channel from the atlas base colour, so different ids
        // get nearby shades.
        g.setColor(atlas.color + (id * 0x1f3d5b & 0x3f3f3f));
        g.fillRect(x, y, atlas.size, atlas.size);
    }
}
