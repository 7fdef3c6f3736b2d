/*
 * Empty init and clear hooks; the class holds no state.
 */
package c.com.zensanor.extra.parts;

public final class Clock {
    public static void cinitclone() {}

    public static void clears() {}
}
