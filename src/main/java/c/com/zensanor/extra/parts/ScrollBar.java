/*
 * Empty init and clear hooks; the class keeps no state.
 */
package c.com.zensanor.extra.parts;

public final class ScrollBar {
    public static void cinitclone() {}

    public static void clears() {}
}
