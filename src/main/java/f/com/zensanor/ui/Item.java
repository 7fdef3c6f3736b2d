/*
 * A bare record whose only field, kind, is read and set by other code.
 */
package f.com.zensanor.ui;

/** An entry of the in-game panel; ChatPopup parks and restores entries through kind. */
public final class Item {
    public int kind;
}
