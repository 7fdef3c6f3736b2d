/*
 * Forwards to Maths.random, with lo included and hi left out.
 */
package d.com.zensanor.core;

public final class MathUtil {
    public static int randomInt(int lo, int hi) {
        return Maths.random(lo, hi);
    }
}
