/*
 * Provides static cinitclone and clears, each with an empty body, callable anytime.
 */
package c.com.zensanor.core;

public final class Tracker {
    public static void cinitclone() {}

    public static void clears() {}
}
