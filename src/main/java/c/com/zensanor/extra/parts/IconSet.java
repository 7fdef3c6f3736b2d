/*
 * Empty init and clear hooks; no state is kept.
 */
package c.com.zensanor.extra.parts;

public final class IconSet {
    public static void cinitclone() {}

    public static void clears() {}
}
