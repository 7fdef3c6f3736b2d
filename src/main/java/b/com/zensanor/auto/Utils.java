/*
 * Sleeps for a while, restoring the thread's interrupt flag if woken early.
 */
package b.com.zensanor.auto;

public final class Utils {
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
