/*
 * Empty init and clear hooks that leave everything as it is.
 */
package c.com.zensanor.extra.parts;

public final class InputField {
    public static void cinitclone() {}

    public static void clears() {}
}
