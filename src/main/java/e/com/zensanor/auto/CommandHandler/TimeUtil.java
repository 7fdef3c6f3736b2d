package e.com.zensanor.auto.CommandHandler;

/** The auto tasks' clock and the two counters the server sends with STOCK. */
public final class TimeUtil {
    /** Beans in hand, and the stock count. */
    public static volatile int beans;
    public static volatile int stock;

    /** True when at least interval milliseconds have passed since last. */
    public static boolean isElapsed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }

    public static int getBeans() {
        return beans;
    }

    public static int getStock() {
        return stock;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        beans = 0;
        stock = 0;
    }
}
