/*
 * Mutable holder of an hours, minutes and seconds value.
 */
package c.com.zensanor.core;

public final class ClockTime {
    public int hours;
    public int minutes;
    public int seconds;
}
