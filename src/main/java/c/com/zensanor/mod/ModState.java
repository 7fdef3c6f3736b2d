/*
 * Two volatile flags read across threads, a sleep helper that keeps the interrupt status, and
 * clears, which switches both flags off.
 */
package c.com.zensanor.mod;

/** The switches of the mod's background thread (chat command ak). */
public final class ModState {
    /** The MIDlet runs; the mod's threads end when it is false. */
    public static volatile boolean running;
    public static volatile boolean enabled;

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void clears() {
        running = enabled = false;
    }
}
