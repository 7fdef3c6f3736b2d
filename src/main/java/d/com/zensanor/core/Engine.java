/*
 * A plain holder for a timer slot, with a paused flag. Engines creates it and moves its shown
 * time.
 */
package d.com.zensanor.core;

/** A timer slot: when it started and the time its label shows, both as Main.uptime(). */
public final class Engine {
    public boolean paused;
    public long start;
    public int shown;
}
