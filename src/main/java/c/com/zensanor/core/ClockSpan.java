/*
 * Mutable holder of hours, minutes and seconds with public fields.
 */
package c.com.zensanor.core;

public final class ClockSpan {
    public int hours;
    public int minutes;
    public int seconds;

    public ClockSpan(int hours, int minutes, int seconds, int m) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * Seconds keeps its default of zero with this constructor.
     */
    public ClockSpan(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }
}
