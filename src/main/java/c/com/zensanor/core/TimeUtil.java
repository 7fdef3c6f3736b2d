/*
 * Keeps two static counters that setStock writes together and clears sets back to zero, beside an
 * elapsed-time check on the system clock.
 */
package c.com.zensanor.core;

import c.Static;

/** The auto tasks' clock and the counters of the server's STOCK message. */
public final class TimeUtil {
    private static int beans;
    private static int stock;

    static {
        Static.regClass(67);
        cinitclone();
    }

    /**
     * True once at least millis have passed since last: last 1000, now 1500 and millis 500 gives
     * true. A last later than now gives false.
     */
    public static boolean hasElapsed(long last, long millis) {
        return System.currentTimeMillis() - last >= millis;
    }

    /** The beans the character has to give. */
    public static int beans() {
        return beans;
    }

    /** The beans in stock. */
    public static int stock() {
        return stock;
    }

    public static void setStock(int beanCount, int stockCount) {
        beans = beanCount;
        stock = stockCount;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        beans = stock = 0;
    }
}
