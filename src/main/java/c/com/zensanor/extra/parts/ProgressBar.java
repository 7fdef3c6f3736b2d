/*
 * Empty init and clear hooks with no fields behind them.
 */
package c.com.zensanor.extra.parts;

public final class ProgressBar {
    public static void cinitclone() {}

    public static void clears() {}
}
