/*
 * Holds two static hooks, cinitclone and clears, which do nothing.
 */
package c.com.zensanor.core;

public final class Layers {
    public static void cinitclone() {}

    public static void clears() {}
}
