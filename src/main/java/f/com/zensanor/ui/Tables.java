package f.com.zensanor.ui;

import f.Static;

/**
 * Tables class is static class that holds shared tables of three entries each.
 */
public final class Tables {
    static {
        Static.regClass(47);
    }
    public static int[] intTableA;
    public static int[] intTableB;
    public static int[] intTableC;
    public static int[] intTableD;
    public static Cell[] cellTable;
    public static int[][] intMatrixA;
    public static int[][] intMatrixB;

    static {cinitclone();}

    /**
     * Initializes all arrays.
     */
    public static void cinitclone() {
        // Every table holds exactly three entries. Matrix rows stay null until assigned.
        intTableA      = new int[3];
        intTableB      = new int[3];
        intTableC      = new int[3];
        intTableD      = new int[3];
        intMatrixA     = new int[3][];
        intMatrixB     = new int[3][];
        cellTable      = new Cell[3];
    }

    /**
     * clears method Clears all data.
     */
    public static void clears() {
        // Until cinitclone runs again, any access to these tables throws NullPointerException.
        intTableA  = null;
        intTableB  = null;
        intTableC  = null;
        intTableD  = null;
        intMatrixA = null;
        intMatrixB = null;
        cellTable  = null;
    }
}
