/*
 * Holds two static hooks, cinitclone and clears, that do nothing.
 */
package c.com.zensanor.core;

public final class Selector {
    public static void cinitclone() {}

    public static void clears() {}
}
