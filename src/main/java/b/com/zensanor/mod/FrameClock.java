/*
 * Two volatile flags shared across threads: the nudge thread reads them while chat commands and
 * clears write them.
 */
package b.com.zensanor.mod;

/** Runs the nudge thread while running; it nudges only while active ("ak"). */
public final class FrameClock {
    public static volatile boolean running;
    public static volatile boolean active;

    public static void pause(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    public static void clears() {
        running = false;
        active = false;
    }
}
