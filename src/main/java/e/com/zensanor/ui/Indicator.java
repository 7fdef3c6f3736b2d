/*
 * Holds a moving marker's position, per-tick velocity, frame counter and table index, and draws
 * one cell of a DrawTarget for it. update() advances frame and moves the position by stepX/stepY,
 * and draw() reads frame and index to choose the cell and color. The three tables are indexed by
 * index or by a row derived in lookup(), so index must stay within their 24 entries.
 */
package e.com.zensanor.ui;

public final class Indicator {
    public int x;
    public int y;
    public boolean visible = false;
    public byte kind;
    public int margin;
    public int stepX;
    public int stepY;
    public int marker;
    public boolean leftDone = false;
    public boolean rightDone = false;
    public int angle;
    public int frame;
    public DrawTarget leftTarget;
    public DrawTarget rightTarget;
    public int ticks;
    private byte[] levelTable = {12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 23, 22, 21, 20, 19, 18, 17, 16, 15, 14, 13};
    public byte[] columnTable = {0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2, 0, 0, 2, 1, 1, 2};
    public byte[] colorTable = {2, 2, 3, 3, 3, 4, 5, 5, 5, 5, 5, 1, 0, 0, 0, 0, 0, 7, 6, 6, 6, 6, 6, 2};
    public int index;
    public int spacing;

    public void update() {
        ++this.frame;
        this.x += this.stepX;
        this.y += this.stepY;
    }

    // Picks a levelTable entry in steps of 15; values outside (15, 345] give 12.
    public final int lookup(int value) {
        int row;
        int result = 12;
        if (value > 15 && value <= 345) {
            // Each 15 units past 15 moves one row, for example 30 gives (15 / 15) + 1 = 2, which
            // reads 10 from levelTable.
            row = (value - 15) / 15 + 1;
            if (row > 24) {
                row = 24;
            }
            result = levelTable[row];
        }
        return result;
    }

    public void draw(Canvas g2d, DrawTarget target, int idx, boolean active) {
        int frameStep;
        int column;
        if (target == null) {
            return;
        }
        int availableColumns = target.size / 3;
        if (availableColumns <= 0) {
            availableColumns = 1;
        }
        // Targets larger than 3 alternate offset 0 and 3 every three frames, for example size 9,
        // frame 4 and index 3 give 3 + 3 * 1 = 6; otherwise the frame cycles through the available
        // columns.
        frameStep = target.size > 3 ? (this.frame / 3 % 2 == 0 ? 0 : 3) : this.frame % availableColumns;
        column = frameStep + availableColumns * columnTable[this.index];
        // Small targets just cycle through all their cells.
        if (target.size < 3) {
            column = this.frame / 3 % target.size;
        }
        target.drawCell(column, this.x, this.y, colorTable[this.index], 3, g2d);
    }
}
