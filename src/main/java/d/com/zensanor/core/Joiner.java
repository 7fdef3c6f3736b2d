/*
 * Replaces every occurrence of a token in a text with a value, copying the text between matches
 * into a buffer.
 */
package d.com.zensanor.core;

public final class Joiner {
    /** text with each token replaced by value. */
    public static String join(String text, String token, String value) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(token, from)) >= 0) {
            out.append(text.substring(from, at)).append(value);
            // Resumes after the whole match, so overlapping tokens such as "aa" in "aaa" are
            // replaced only once.
            from = at + token.length();
        }
        return out.append(text.substring(from)).toString();
    }
}
