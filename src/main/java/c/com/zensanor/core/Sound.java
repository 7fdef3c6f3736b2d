/*
 * Empty init and clear hooks; the class keeps no state to set or reset.
 */
package c.com.zensanor.core;

public final class Sound {
    public static void cinitclone() {}

    public static void clears() {}
}
