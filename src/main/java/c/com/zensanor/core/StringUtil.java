/*
 * Replaces every occurrence of find in s with with, by delegating to String.replace.
 */
package c.com.zensanor.core;

public final class StringUtil {
    public static String replace(String s, String find, String with) {
        return s.replace(find, with);
    }
}
