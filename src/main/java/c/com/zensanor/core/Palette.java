/*
 * Holds two static hooks, cinitclone and clears, both left empty.
 */
package c.com.zensanor.core;

public final class Palette {
    public static void cinitclone() {}

    public static void clears() {}
}
