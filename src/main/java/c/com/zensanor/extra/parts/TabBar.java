/*
 * Empty init and clear hooks with no state of their own.
 */
package c.com.zensanor.extra.parts;

public final class TabBar {
    public static void cinitclone() {}

    public static void clears() {}
}
