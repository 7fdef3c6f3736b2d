/*
 * Empty init and clear hooks with no state behind them.
 */
package c.com.zensanor.extra.parts;

public final class Caption {
    public static void cinitclone() {}

    public static void clears() {}
}
