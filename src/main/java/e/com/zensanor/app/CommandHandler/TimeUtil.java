/*
 * A single clock check: with last 1000 and interval 500, a current time of 1600 gives true; a last
 * later than now always gives false.
 */
package e.com.zensanor.app.CommandHandler;

public final class TimeUtil {
    /** True when at least interval milliseconds have passed since last. */
    public static boolean hasElapsed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }
}
