/*
 * Two volatile flags shared across threads, plus pause, a sleep that clears running when the
 * thread is interrupted. clears resets both flags to false.
 */
package e.com.zensanor.app;

/**
 * Flags of the anti-idle nudge loop (IdlePoller): running keeps its thread alive, autoAttack is the
 * switch of the chat command "ak".
 */
public final class Session {
    /**
     * volatile so that a change made on one thread reaches the loop's thread without locking.
     */
    public static volatile boolean running;
    public static volatile boolean autoAttack;

    public static void pause(long millis) {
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
        autoAttack = false;
    }
}
