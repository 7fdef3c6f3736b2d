/*
 * Holds one mutable label string per unit, set once by the constructor.
 */
package c.com.zensanor.core;

public final class TimeUnit {
    /** The text of the unit; # stands for the amount. */
    public String label;

    public TimeUnit(String label) {
        this.label = label;
    }
}
