/*
 * Another route to DebugLog.printDebug, the same one Debug.log takes.
 */
package e.com.zensanor.ui;

public final class Log {
    public static void print(String s) {
        DebugLog.printDebug(s);
    }
}
