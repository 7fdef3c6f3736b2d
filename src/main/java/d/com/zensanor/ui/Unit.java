/*
 * Holds one mutable int, state, and has no behaviour of its own.
 */
package d.com.zensanor.ui;

public final class Unit {
    public int state;
}
