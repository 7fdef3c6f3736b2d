/*
 * Holds two static hooks, cinitclone and clears, both without code.
 */
package c.com.zensanor.core;

public final class Protocol {
    public static void cinitclone() {}

    public static void clears() {}
}
