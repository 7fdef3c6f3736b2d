/*
 * Wraps one shared Random; an empty or reversed range returns min instead of throwing.
 */
package e.com.zensanor.ui;

import java.util.Random;

public final class Rand {
    private static final Random random = new Random();

    /** A number from min up to, not including, max. */
    public static int nextInt(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }
}
