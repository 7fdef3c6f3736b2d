/*
 * Holds two static hooks, cinitclone and clears, both empty.
 */
package c.com.zensanor.core;

public final class Resources {
    public static void cinitclone() {}

    public static void clears() {}
}
