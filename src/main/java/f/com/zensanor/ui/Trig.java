/*
 * Converts degrees to radians for Math.sin and Math.cos and rounds the result times 1024, so
 * sin(90) is 1024 and sin(30) is 512. All random numbers come from one shared Random.
 */
package f.com.zensanor.ui;

import java.util.Random;

/** Integer trigonometry in degrees, scaled by 1024, and random numbers. */
public final class Trig {
    private static final Random random = new Random();

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    public static int sin(int degrees) {
        return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int cos(int degrees) {
        return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 1024);
    }

    /** A number from from up to, not including, to. */
    public static int random(int from, int to) {
        // An empty or reversed range returns from, so random(5, 5) is 5 and nextInt is never given
        // zero or less.
        return to <= from ? from : from + random.nextInt(to - from);
    }
}
