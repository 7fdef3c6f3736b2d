/*
 * Empty init and clear hooks; nothing is set or reset.
 */
package c.com.zensanor.extra.parts;

public final class Popup {
    public static void cinitclone() {}

    public static void clears() {}
}
