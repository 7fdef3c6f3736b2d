package e.com.zensanor.game;

public final class Util {
    public static int random(int min, int max) {
        return e.com.zensanor.ui.Rand.nextInt(min, max);
    }

    public static void log(String s) {
        e.com.zensanor.ui.DebugLog.printError(s);
    }
}
