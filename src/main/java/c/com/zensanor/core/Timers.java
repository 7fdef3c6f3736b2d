/*
 * Offers static cinitclone and clears, whose empty bodies leave all state unchanged.
 */
package c.com.zensanor.core;

public final class Timers {
    public static void cinitclone() {}

    public static void clears() {}
}
