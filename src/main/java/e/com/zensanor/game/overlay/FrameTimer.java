/*
 * Throttles UI refreshes driven by a polled tick. When the timer is active and its interval has
 * passed, it refreshes the UI only if a server is set, its ping is at most 65000, and ping plus
 * 150 ms has passed since the last refresh. It can also zero the game's idle counter just before
 * refreshing.
 */
package e.com.zensanor.game.overlay;

import e.Static;
import e.com.zensanor.game.GameState;
import e.com.zensanor.game.Settings;
import e.com.zensanor.ui.UiManager;

public class FrameTimer {
    
    static {Static.regClass(43); cinitclone();}
    
    public static boolean active;
    public static boolean resetIdle;
    public static long interval;
    public static long lastRefresh;
    private static long lastTick;
 
    public static void tick() {
        // interval is in ms; lastTick is updated after every pass, whether or not
        // a refresh ran.
        if (active && TimeUtil.hasElapsed(lastTick, interval)) {
            final Settings settings = Settings.getInstance();
            if (settings.server != null) {
                if (settings.server.ping <= 65000) {
                    // Refresh no more often than the server ping allows
                    if (TimeUtil.hasElapsed(lastRefresh, settings.server.ping + 150)) {
                        // Example: a ping of 100 means at least 250 ms between refreshes.
                        if (resetIdle) {
                            GameState.getInstance().idleCounter = 0;
                        }
                        UiManager.getInstance().refresh();
                        lastRefresh = System.currentTimeMillis();
                    }
                }
            }
            // Pings above 65000 and a missing server skip the refresh but still advance lastTick.
            lastTick = System.currentTimeMillis();
        }
    }

    public static void cinitclone() {}
    
    /**
     * Returns every field to its starting value, so ticking stays off until active is set again.
     */
    public static void clears() {
        active = false;
        resetIdle = false;
        interval = 0;
        lastRefresh = 0;
        lastTick = 0;
    }
}
