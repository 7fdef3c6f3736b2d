package f.com.zensanor.ui;

/**
 * A (row, column) position with an id.
 */
public final class Pos {
    public int row;
    public int col;
    /**
     * The constructor never sets id, so it stays 0 unless assigned.
     */
    public int   id;

    public Pos(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
