/*
 * Pacing check: with last 1000 and interval 500, it turns true once the clock reads 1500.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

public class TimeUtil {

    /** True when at least interval milliseconds have passed since last. */
    public static boolean isElapsed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }
}
