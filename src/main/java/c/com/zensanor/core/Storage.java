/*
 * Empty init and clear hooks with no state behind them to touch.
 */
package c.com.zensanor.core;

public final class Storage {
    public static void cinitclone() {}

    public static void clears() {}
}
