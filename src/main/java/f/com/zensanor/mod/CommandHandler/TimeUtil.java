/*
 * Compares against the wall clock; a last value of 0 counts as long ago, so the first check passes
 * at once.
 */
package f.com.zensanor.mod.CommandHandler;

public class TimeUtil {

    /** True when at least interval milliseconds have passed since last. */
    public static boolean elapsed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }
}
