/*
 * Declares static cinitclone and clears; both bodies are empty, so calls do nothing.
 */
package c.com.zensanor.core;

public final class Theme {
    public static void cinitclone() {}

    public static void clears() {}
}
