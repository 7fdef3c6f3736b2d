package d.com.zensanor.mod;

/** The nudge thread runs while running; it nudges while paused is set ("ak"). */
public final class Pacer {
    public static volatile boolean running;
    public static volatile boolean paused;

    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static void clears() {
        running = paused = false;
    }
}
