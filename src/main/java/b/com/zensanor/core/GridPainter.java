/*
 * Holds the position, per-tick motion and animation counter for one sprite drawn from a Grid
 * sheet. advance moves the sprite by originX and originY and bumps tick. lookup turns a value into
 * an index for the 24-entry tables, and paint uses index to pick a style and a row offset, and
 * tick to pick the animation frame.
 */
package b.com.zensanor.core;

public final class GridPainter
{

    public byte tag;

    public int x, y, width, originX, originY, spacing,
            count, tick, cellY, index, maxScroll;

    public boolean visible, dirty, active = false;

    public Grid grid, altGrid;

    private byte[] indices =
            {12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1,
                    0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13};
    public byte[] rowDelta =
            {0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2,
                    0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2};
    public byte[] styles =
            {2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1,
                    0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2};

    public void advance() {
        tick++;
        x += originX;
        y += originY;
    }

    // Maps a value in (15, 345] to an entry of the table in steps of 15; anything else yields 12.
    public final int lookup(int mode) {
        byte res;
        if ((mode > 15) && (mode <= 345)) {
            int ind = ((mode - 15) / 15) + 1;
            if (ind > 24) {
                ind = 24;
            }
            res = indices[ind];
        } else {
            res = 12;
        }
        return res;
    }

    /**
     * Draws nothing when styleGrid is null, and index must be within 0..23 for the tables. With 6
     * columns, subDiv is 2 and the column is 2*rowDelta[index] plus 0 or 3, switching every three
     * ticks. With 2 columns the column is (tick/3)%2, and with exactly 3 it is rowDelta[index].
     */
    public void paint(Canvas c, Grid styleGrid, int groupSize, boolean colorize) {
        if (styleGrid != null) {
            int subDiv = styleGrid.columns / 3;
            if (subDiv <= 0) {
                subDiv = 1;
            }
            // Wide grids blink between two frames, narrow ones cycle through their sub-division.
            int phase = styleGrid.columns > 3 ? ((tick / 3) % 2 == 0 ? 0 : 3) : tick % subDiv;
            styleGrid.drawCell(((styleGrid.columns < 3) ? ((tick / 3) % styleGrid.columns) :
                            subDiv * rowDelta[index] + phase), x,
                    y, styles[index], 3, c);
        }
    }

}
