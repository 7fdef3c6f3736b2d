/*
 * Empty init and clear hooks; the class has no fields.
 */
package c.com.zensanor.extra.parts;

public final class Layout {
    public static void cinitclone() {}

    public static void clears() {}
}
