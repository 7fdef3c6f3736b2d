/*
 * Provides empty cinitclone and clears, which leave nothing to set or reset.
 */
package c.com.zensanor.core;

public final class Animation {
    public static void cinitclone() {}

    public static void clears() {}
}
