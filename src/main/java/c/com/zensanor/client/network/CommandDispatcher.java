/*
 * Gives empty cinitclone and clears, so its setup and its reset change nothing.
 */
package c.com.zensanor.client.network;

public final class CommandDispatcher {
    public static void cinitclone() {}

    public static void clears() {}
}
