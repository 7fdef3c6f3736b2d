/*
 * Draws one cell of a sheet laid out in rows of columns cells; frame 6 with 4 columns takes column
 * 2, row 1. columns must be positive.
 */
package b.com.zensanor.core;

import javax.microedition.lcdui.Image;

/** A sprite sheet of equal cells, columns wide. */
public final class Grid {
    public int columns;
    public Image image;
    public int cellWidth, cellHeight;

    public void drawCell(int frame, int x, int y, int transform, int anchor, Canvas c) {
        c.drawRegion(image, (frame % columns) * cellWidth, (frame / columns) * cellHeight, cellWidth, cellHeight,
                transform, x, y, anchor);
    }
}
