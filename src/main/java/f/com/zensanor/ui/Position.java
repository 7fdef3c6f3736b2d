/*
 * Mutable holder of three public int fields, each starting at zero.
 */
package f.com.zensanor.ui;

public final class Position {
    public int first;
    public int second;

    public int third;

}
