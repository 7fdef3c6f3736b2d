/*
 * Holds two static hooks, cinitclone and clears, both with empty bodies.
 */
package c.com.zensanor.core;

public final class Highlighter {
    public static void cinitclone() {}

    public static void clears() {}
}
