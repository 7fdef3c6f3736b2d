/*
 * Holds two static hooks, cinitclone and clears, with empty bodies.
 */
package c.com.zensanor.core;

public final class MessageBox {
    public static void cinitclone() {}

    public static void clears() {}
}
