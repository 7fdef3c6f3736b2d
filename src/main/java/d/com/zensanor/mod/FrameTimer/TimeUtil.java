/*
 * True once at least millis have passed since last: with last at 1000 and now at 2000, a millis of
 * 1000 gives true.
 */
package d.com.zensanor.mod.FrameTimer;

public final class TimeUtil {
    public static boolean hasElapsed(long last, long millis) {
        return System.currentTimeMillis() - last >= millis;
    }
}
