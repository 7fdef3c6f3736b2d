/*
 * Holds two static hooks, cinitclone and clears, with no code.
 */
package c.com.zensanor.core;

public final class Locator {
    public static void cinitclone() {}

    public static void clears() {}
}
