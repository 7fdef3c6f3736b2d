/*
 * Draws random values in a range from one shared generator.
 */
package d.com.zensanor.graphics;

import java.util.Random;

public final class Geometry {
    private static final Random random = new Random();

    /** A random value from lo up to hi, hi left out. */
    public static int point(int lo, int hi) {
        // Masking keeps the remainder non-negative; hi must exceed lo.
        return lo + (random.nextInt() & 0x7fffffff) % (hi - lo);
    }
}
