/*
 * Integer helpers over one shared Random; the trig results are rounded to whole numbers.
 */
package d.com.zensanor.core;

import java.util.Random;

/** Whole-number maths: sin and cos scaled by 1024, angles in degrees. */
public final class Maths {
    private static final Random random = new Random();

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    public static int sin(int degrees) {
        // The value is scaled before rounding: sin(30) gives 512 and sin(90) gives 1024.
        return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int cos(int degrees) {
        return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 1024);
    }

    /** From lo up to hi, hi left out. */
    public static int random(int lo, int hi) {
        // The sign-bit mask keeps the remainder non-negative; hi must be greater than lo.
        return lo + (random.nextInt() & 0x7fffffff) % (hi - lo);
    }
}
