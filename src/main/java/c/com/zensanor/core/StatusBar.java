/*
 * Empty init and clear hooks; nothing is held, so both do nothing.
 */
package c.com.zensanor.core;

public final class StatusBar {
    public static void cinitclone() {}

    public static void clears() {}
}
