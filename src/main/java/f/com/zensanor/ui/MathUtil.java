/*
 * Another pass-through to Trig.random with unchanged bounds.
 */
package f.com.zensanor.ui;

public final class MathUtil {
    public static int randomInt(int from, int to) {
        return Trig.random(from, to);
    }
}
