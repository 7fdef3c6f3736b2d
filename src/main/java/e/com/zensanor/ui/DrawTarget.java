/*
 * Draws one filled disc per cell, centred on x, y, in a palette colour.
 */
package e.com.zensanor.ui;

/** A strip of size cells, one per frame of a figure, drawn one cell at a time. */
public class DrawTarget {
    public int size;

    public DrawTarget(int size) {
        this.size = size;
    }

    /** Cell column at x, y; anchor 3 centres it there. color picks a colour of the palette. */
    public void drawCell(int column, int x, int y, int color, int anchor, Canvas g) {
        // The radius cycles 3, 4, 5 with the column; column 4 gives r 4, a disc 8 px across.
        int r = 3 + column % 3;
        g.setColor(Palette.COLORS[color % Palette.COLORS.length]);
        g.getNative().fillArc(x - r, y - r, 2 * r, 2 * r, 0, 360);
    }
}
