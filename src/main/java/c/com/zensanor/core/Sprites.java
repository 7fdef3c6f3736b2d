/*
 * Empty init and clear hooks; there is no state here to set or reset.
 */
package c.com.zensanor.core;

public final class Sprites {
    public static void cinitclone() {}

    public static void clears() {}
}
