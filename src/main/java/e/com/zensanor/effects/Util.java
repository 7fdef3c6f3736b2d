package e.com.zensanor.effects;

public final class Util {
    /** A number from min up to, not including, max. */
    public static int range(int min, int max) {
        return e.com.zensanor.ui.Rand.nextInt(min, max);
    }
}
