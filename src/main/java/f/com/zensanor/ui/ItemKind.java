/*
 * A bare record holding one label string; nothing here replaces the "#" with an amount.
 */
package f.com.zensanor.ui;

/** A kind of value, written by its label with "#" standing for the amount. */
public final class ItemKind {
    public String label;
}
