/*
 * Gives two static no-argument routines, cinitclone and clears, both with empty bodies.
 */
package c.com.zensanor.core;

public final class TextFont {
    public static void cinitclone() {}

    public static void clears() {}
}
