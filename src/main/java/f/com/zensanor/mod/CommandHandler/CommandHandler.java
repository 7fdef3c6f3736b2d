package f.com.zensanor.mod.CommandHandler;

import f.Static;
import f.com.zensanor.core.Engine;
import f.com.zensanor.ui.GameState;
import f.com.zensanor.mod.Controller;

public class CommandHandler {
    public static boolean active;
    public static boolean throttleEnabled;
    public static long throttleRequests;
    public static long lastThrottleMillis;
    private static long lastNotifyMillis;

    static {
        Static.regClass(43);
        cinitclone();
    }

    /**
     * Checks happen at most once per throttleRequests milliseconds. Run has a second gate based on
     * connection latency.
     */
    public static void tick() {
        if(active) {
            if(TimeUtil.elapsed(lastNotifyMillis,throttleRequests)) {
                GameState state = GameState.current();
                // only fire once the connection latency plus a margin has passed since the last run
                if(state.connection != null && state.connection.latency<= 65000 && TimeUtil.elapsed(lastThrottleMillis,(long) (state.connection.latency + 150))) {
                    if(throttleEnabled) {
                        Engine.get().cooldown = 0;
                    }
                    Controller.getInstance().run();
                    lastThrottleMillis = System.currentTimeMillis();
                }
                // This is set even when run did not fire.
                lastNotifyMillis = System.currentTimeMillis();
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        active = false;
        throttleEnabled = false;
        throttleRequests = 0;
        lastThrottleMillis = 0;
        lastNotifyMillis = 0;
    }
}
