/*
 * Empty init and clear hooks; there is no state to touch.
 */
package c.com.zensanor.extra;

public final class ExtraModule {
    public static void cinitclone() {}

    public static void clears() {}
}
