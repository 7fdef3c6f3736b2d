/*
 * Holds two static hooks, cinitclone and clears, whose bodies are empty.
 */
package c.com.zensanor.core;

public final class Inbox {
    public static void cinitclone() {}

    public static void clears() {}
}
