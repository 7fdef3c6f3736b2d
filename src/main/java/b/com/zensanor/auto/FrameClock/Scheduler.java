/*
 * Holds two public static counters with getters, and tests whether interval milliseconds have
 * passed since last, so a last of 0 is due at once.
 */
package b.com.zensanor.auto.FrameClock;

/** The auto tasks' clock, and the two bean counters the server's STOCK message sets. */
public final class Scheduler {
    public static int beanCount, stockLevel;

    public static boolean isDue(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }

    public static int getBeanCount() {
        return beanCount;
    }

    public static int getStockLevel() {
        return stockLevel;
    }
}
