/*
 * A Service subclass whose get returns the shared base Service instance, not an Output, and whose
 * log passes text to Log.logError.
 */
package c.com.zensanor.core;

/** The own character's name for the request service: its moves and key presses. */
public final class Output extends Service {
    private Output() {
    }

    public static Service get() {
        return getInstance();
    }

    public static void log(String text) {
        Log.logError(text);
    }
}
