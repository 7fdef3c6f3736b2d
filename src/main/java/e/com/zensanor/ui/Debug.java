/*
 * Forwards debug text to DebugLog and splits strings at a separator, leaving room at the front of
 * the result for callers that index from 1.
 */
package e.com.zensanor.ui;

import java.util.Vector;

/** The game's debug print, through the console log, and its string splitter. */
public final class Debug {
    public static void log(String s) {
        DebugLog.printDebug(s);
    }

    /**
     * Splits s at every sep; the parts start at index first, the slots before it stay null. "<30>s"
     * split at ">" from 1 gives {null, "<30", "s"}.
     */
    public static String[] split(String s, String sep, int first) {
        Vector parts = new Vector();
        int from = 0;
        int at;
        while ((at = s.indexOf(sep, from)) >= 0) {
            parts.addElement(s.substring(from, at));
            from = at + sep.length();
        }
        // The text after the last separator is always added, so "" gives {""}, and "a,,b" split at
        // "," gives {"a", "", "b"}.
        parts.addElement(s.substring(from));
        String[] out = new String[first + parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            out[first + i] = (String) parts.elementAt(i);
        }
        return out;
    }
}
