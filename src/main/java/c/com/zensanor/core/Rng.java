/*
 * Draws ints from one shared Random; when b is not above a, nextInt returns a unchanged.
 */
package c.com.zensanor.core;

import java.util.Random;

public final class Rng {
    private static final Random random = new Random();

    /** A number from a up to, not including, b. */
    public static int nextInt(int a, int b) {
        return b > a ? a + random.nextInt(b - a) : a;
    }
}
