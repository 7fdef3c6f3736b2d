package f.com.zensanor.ui;

public final class Util {
    public static void log(String s) {
        Log.print(s);
    }

    public static int randomInt(int from, int to) {
        return Trig.random(from, to);
    }
}
