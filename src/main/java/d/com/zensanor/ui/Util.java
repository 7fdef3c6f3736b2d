/*
 * Static helpers: log forwards text to ImageLoader.log, and split cuts text into an array whose
 * leading slots are left null.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.ImageLoader;

import java.util.Vector;

public final class Util {
    public static void log(String text) {
        ImageLoader.log(text);
    }

    /**
     * Splits text at each separator into the array from index first on, so "30>giây" split at ">"
     * from 1 gives null, "30", "giây": the countdown lines read their count and text at 1 and 2.
     */
    public static String[] split(String text, String separator, int first) {
        Vector parts = new Vector();
        int from = 0;
        int at;
        // Each match adds the piece before it and moves the search past the separator, so "a>>b"
        // gives "a", "", "b".
        while ((at = text.indexOf(separator, from)) >= 0) {
            parts.addElement(text.substring(from, at));
            from = at + separator.length();
        }
        // The tail after the last separator is always added, so text without a separator gives one
        // part and a trailing separator gives an empty last part.
        parts.addElement(text.substring(from));
        // Slots below first are never written and stay null.
        String[] out = new String[first + parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            out[first + i] = (String) parts.elementAt(i);
        }
        return out;
    }
}
