/*
 * Forwards random range requests to Util.nextInt.
 */
package b.com.zensanor.core;

public final class MathUtil {
    /** A number from min up to, not including, max. */
    public static int random(int min, int max) {
        return Util.nextInt(min, max);
    }
}
