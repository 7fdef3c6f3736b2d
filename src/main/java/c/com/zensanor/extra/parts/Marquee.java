/*
 * Empty init and clear hooks with no state to reset.
 */
package c.com.zensanor.extra.parts;

public final class Marquee {
    public static void cinitclone() {}

    public static void clears() {}
}
