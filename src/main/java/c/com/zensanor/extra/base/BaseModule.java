/*
 * Empty init and clear hooks that do nothing.
 */
package c.com.zensanor.extra.base;

public final class BaseModule {
    public static void cinitclone() {}

    public static void clears() {}
}
