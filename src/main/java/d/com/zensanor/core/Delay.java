/*
 * Sleeps the calling thread. When interrupted, it returns early and sets the interrupt flag again,
 * so callers further up can still see it.
 */
package d.com.zensanor.core;

public final class Delay {
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
