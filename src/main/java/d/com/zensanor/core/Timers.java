/*
 * One shared Timers instance, returned by getMaxTimer, holds the game-started counter.
 */
package d.com.zensanor.core;

/** pollCount: the game has started (1) or not (0). */
public final class Timers {
    private static final Timers max = new Timers();
    public int pollCount;

    public static Timers getMaxTimer() {
        return max;
    }
}
