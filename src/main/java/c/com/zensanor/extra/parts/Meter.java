/*
 * Empty init and clear hooks; both bodies are empty.
 */
package c.com.zensanor.extra.parts;

public final class Meter {
    public static void cinitclone() {}

    public static void clears() {}
}
