/*
 * A plain holder whose only field is the display pattern.
 */
package b.com.zensanor.core;

/** A kind of value, written by its pattern with "#" standing for the amount. */
public final class Unit {
    public String pattern;
}
