/*
 * Empty init and clear hooks; there is nothing to clear.
 */
package c.com.zensanor.extra.parts;

public final class StatusLine {
    public static void cinitclone() {}

    public static void clears() {}
}
