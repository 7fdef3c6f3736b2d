/*
 * Small shared helpers: a bounded random integer drawn from one shared Random, and logging through
 * Log.err.
 */
package b.com.zensanor.core;

import java.util.Random;

public final class Util {
    private static final Random random = new Random();

    /** A number from min up to, not including, max. */
    public static int nextInt(int min, int max) {
        // max must be greater than min, since Random.nextInt needs a positive bound; nextInt(3, 5)
        // returns 3 or 4.
        return min + random.nextInt(max - min);
    }

    public static void log(String s) {
        Log.err(s);
    }
}
