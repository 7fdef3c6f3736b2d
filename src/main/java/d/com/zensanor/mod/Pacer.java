/*
 * Holds the two volatile switches the nudge thread reads from another thread. clears turns both
 * off, so the loop ends at its next check.
 */
package d.com.zensanor.mod;

/** The nudge thread runs while running; it nudges while active is set ("ak"). */
public final class Pacer {
    public static volatile boolean running;
    public static volatile boolean active;

    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static void clears() {
        running = active = false;
    }
}
