/*
 * Holds two static hooks, cinitclone and clears, both doing nothing.
 */
package c.com.zensanor.core;

public final class PacketReader {
    public static void cinitclone() {}

    public static void clears() {}
}
