/*
 * Forwards logging to ConsoleLog.printError and random ranges to Trig.random.
 */
package f.com.zensanor.ui;

public final class Util {
    public static void log(String s) {
        ConsoleLog.printError(s);
    }

    public static int randomInt(int from, int to) {
        return Trig.random(from, to);
    }
}
