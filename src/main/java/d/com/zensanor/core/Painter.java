/*
 * Draws a list row's icon through IconRenderer from the item icon atlas.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.Atlas;
import d.com.zensanor.ui.IconRenderer;

public final class Painter {
    /** A row's icon: the item's first part, as a number of the item icon set. */
    public static void paint(Canvas g, Object part, int x, int y, int transform, int anchor) {
        // A null part draws icon 0, and the icon sits 2 pixels below y.
        IconRenderer.drawIcon(g, part == null ? 0 : part.hashCode(), x, y + 2, anchor, Atlas.items);
    }
}
