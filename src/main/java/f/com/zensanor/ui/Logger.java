/*
 * Passes a message on to Log.print, and so to the console log.
 */
package f.com.zensanor.ui;

public final class Logger {
    public static void log(String s) {
        Log.print(s);
    }
}
