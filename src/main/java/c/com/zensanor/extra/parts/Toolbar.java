/*
 * Empty init and clear hooks; both do nothing.
 */
package c.com.zensanor.extra.parts;

public final class Toolbar {
    public static void cinitclone() {}

    public static void clears() {}
}
