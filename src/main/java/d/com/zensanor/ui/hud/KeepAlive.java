/*
 * Throttles HUD refreshes, with poll meant to be called over and over. An attempt happens only
 * while running and once Inventory.hasElapsed accepts lastRetryTime against nextRetryTime. A
 * refresh then also needs a connection with latency at most 65000 and latency plus 150 elapsed
 * since lastPollTime. With pollEnabled, each refresh also sets FrameCounter's frames to zero.
 * clears returns every field to false or zero.
 */
package d.com.zensanor.ui.hud;

import d.Static;
import d.com.zensanor.core.Client;
import d.com.zensanor.core.CommandHandler.Inventory;
import d.com.zensanor.core.FrameCounter;
import d.com.zensanor.ui.Hud;

public class KeepAlive {

    public static boolean running;
    public static boolean pollEnabled;
    public static long nextRetryTime;
    public static long lastPollTime;
    /**
     * Time of the last attempt, kept apart from lastPollTime so that a skipped refresh still
     * counts as a try.
     */
    private static long lastRetryTime;

    static {
        // Registers under number 43 with Static when the class loads, then runs cinitclone.
        Static.regClass(43);
        cinitclone();
    }

    public static void clears() {
        running = false;
        pollEnabled = false;
        nextRetryTime = 0L;
        lastPollTime = 0L;
        // Zeroing both timestamps makes the next poll measure its waits from time zero, not from a
        // previous run.
        lastRetryTime = 0L;
    }

    public static void cinitclone() {}

    /**
     * While running, refreshes the HUD once enough time has passed and the
     * connection latency is at most 65000.
     */
    public static void poll() {
        if (running
                && Inventory.hasElapsed(lastRetryTime, nextRetryTime)) {
            Client context = Client.getInstance();
            // The wait is latency plus 150, so a latency of 50 allows a refresh every 200. A
            // missing connection or latency above 65000 skips the refresh.
            if (context.connection != null
                    && context.connection.latency <= 65000
                    && Inventory.hasElapsed(lastPollTime, (long) (context.connection.latency + 150))) {
                if (pollEnabled) {
                    FrameCounter.getInstance().frames = 0;
                }
                Hud.getInstance().refresh();
                // Set only after a refresh, so skipped attempts don't restart this wait.
                lastPollTime = System.currentTimeMillis();
            }
            // Set on every attempt, so nextRetryTime spaces out tries even when the refresh is
            // skipped.
            lastRetryTime = System.currentTimeMillis();
        }
    }

}
