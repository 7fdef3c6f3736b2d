/*
 * Empty init and clear hooks that do nothing.
 */
package c.com.zensanor.extra.parts;

public final class SoftKeys {
    public static void cinitclone() {}

    public static void clears() {}
}
