/*
 * Forwards random-number requests to Trig.random with the same bounds.
 */
package f.com.zensanor.ui;

public final class Geometry {
    /** A random point between from and to. */
    public static int point(int from, int to) {
        return Trig.random(from, to);
    }
}
