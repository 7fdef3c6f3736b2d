/*
 * Two volatile flags, written from the chat commands and the MIDlet and read by the background
 * loop, so a write from one thread shows in the other. sleep turns an interrupt into running =
 * false.
 */
package f.com.zensanor.mod;

/**
 * Flags of the background nudge loop (report.CommandRunner): running keeps its thread alive, ready is
 * the auto-attack switch of the chat command "ak".
 */
public class ThreadControl {

    public static volatile boolean running;
    public static volatile boolean ready;

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Stopping the loop is how the thread is meant to end.
            running = false;
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        running = false;
        ready = false;
    }
}
