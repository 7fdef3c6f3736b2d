/*
 * Prints errors to standard output and draws random ints from one shared generator.
 */
package d.com.zensanor.core;

import java.util.Random;

public final class Log {
    private static final Random random = new Random();

    public static void error(String text) {
        System.out.println("error: " + text);
    }

    /** A random int from lo up to hi, hi left out. */
    public static int create(int lo, int hi) {
        // Masking the sign bit keeps the remainder non-negative; hi must exceed lo, because hi -
        // lo is the divisor.
        return lo + (random.nextInt() & 0x7fffffff) % (hi - lo);
    }
}
