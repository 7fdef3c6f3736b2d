/*
 * Holds a grid position by column and row, with span sizes and a tag.
 */
package f.com.zensanor.ui;

public final class Cell {
    public int col = 0;
    public int row = 0;
    public int colSpan;
    public int rowSpan;
    public int tag;

    public Cell() {
        // blank
    }

    public Cell(int c, int r) {
        col = c;
        row = r;
    }
}
