package f.com.zensanor.ui;

public final class Clock {
    /**
     * Returns System.currentTimeMillis, milliseconds since the epoch.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
