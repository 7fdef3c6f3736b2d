/*
 * Holds two static hooks, cinitclone and clears, with empty bodies.
 */
package c.com.zensanor.core;

public final class Keyboard {
    public static void cinitclone() {}

    public static void clears() {}
}
