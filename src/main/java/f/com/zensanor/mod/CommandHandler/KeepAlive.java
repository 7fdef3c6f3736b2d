/*
 * Paces the keep-alive ping. Main.step calls tick every step; when active, it checks at most once
 * per intervalMillis and runs Controller only once the connection latency plus 150 ms has passed
 * since the last run. With resetIdle, the engine's idle counter is zeroed before each run. The
 * static block registers the class with Static, whose clearAll and cinitAll GameMidlet calls.
 */
package f.com.zensanor.mod.CommandHandler;

import f.Static;
import f.com.zensanor.core.Engine;
import f.com.zensanor.ui.GameState;
import f.com.zensanor.mod.Controller;

public class KeepAlive {
    public static boolean active;
    public static boolean resetIdle;
    public static long intervalMillis;
    public static long lastRunMillis;
    private static long lastCheckMillis;

    static {
        Static.regClass(43);
        cinitclone();
    }

    /**
     * Checks happen at most once per intervalMillis milliseconds. Run has a second gate based on
     * connection latency.
     */
    public static void tick() {
        if(active) {
            if(TimeUtil.elapsed(lastCheckMillis,intervalMillis)) {
                GameState state = GameState.current();
                // only fire once the connection latency plus a margin has passed since the last run
                if(state.connection != null && state.connection.latency<= 65000 && TimeUtil.elapsed(lastRunMillis,(long) (state.connection.latency + 150))) {
                    if(resetIdle) {
                        Engine.get().idleCounter = 0;
                    }
                    Controller.getInstance().run();
                    lastRunMillis = System.currentTimeMillis();
                }
                // This is set even when run did not fire.
                lastCheckMillis = System.currentTimeMillis();
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        active = false;
        resetIdle = false;
        intervalMillis = 0;
        lastRunMillis = 0;
        lastCheckMillis = 0;
    }
}
