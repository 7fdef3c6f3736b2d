/*
 * Empty init and clear hooks with nothing to initialise.
 */
package c.com.zensanor.extra.parts;

public final class Dialog {
    public static void cinitclone() {}

    public static void clears() {}
}
