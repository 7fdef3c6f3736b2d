/*
 * Replaces every literal occurrence of find in s; find is not treated as a pattern.
 */
package f.com.zensanor.ui;

public final class TextUtil {
    public static String replace(String s, String find, String with) {
        return s.replace(find, with);
    }
}
