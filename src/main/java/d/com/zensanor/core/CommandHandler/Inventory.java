/*
 * Holds the bean counters and the clock check the automatic jobs share. beans and stock are public
 * and are written directly by Handler's STOCK case.
 */
package d.com.zensanor.core.CommandHandler;

/** The auto tasks' clock and the bean counters the server's STOCK message sets. */
public final class Inventory {
    public static int beans;
    public static int stock;

    /**
     * Compares wall-clock milliseconds. With last 0, any present time counts as elapsed. A clock
     * set backwards gives a negative difference, so the check fails until the time catches up.
     */
    public static boolean hasElapsed(long last, long millis) {
        return System.currentTimeMillis() - last >= millis;
    }

    /** Beans the player can give. */
    public static int beans() {
        return beans;
    }

    /** Beans in stock. */
    public static int stock() {
        return stock;
    }

    public static void clears() {
        beans = stock = 0;
    }
}
