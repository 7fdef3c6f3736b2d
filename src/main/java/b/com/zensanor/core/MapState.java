/*
 * A shared pause flag for the map's drawing, set and read elsewhere.
 */
package b.com.zensanor.core;

/** The map's drawing waits while paused; the travel screen lets it go on. */
public final class MapState {
    public static boolean paused;
}
