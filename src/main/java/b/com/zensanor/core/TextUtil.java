/*
 * Replaces every occurrence of find in s through String.replace.
 */
package b.com.zensanor.core;

public final class TextUtil {
    public static String replace(String s, String find, String with) {
        return s.replace(find, with);
    }
}
