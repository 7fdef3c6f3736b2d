package d.com.zensanor.core.CommandHandler;

import d.Static;
import d.com.zensanor.core.Delay;
import d.com.zensanor.core.AppContext;
import d.com.zensanor.game.Client;
import d.com.zensanor.game.Hud;
import d.com.zensanor.game.Task;
import d.com.zensanor.game.TaskList;

public class FrameTimer {

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static long lastRefreshTime;
    public static boolean refreshEnabled;

    public static boolean retryEnabled;
    public static boolean pollEnabled;
    public static long lastRetryTime;
    public static long lastPollTime;
    public static String skipList;

    public static void cinitclone() {
    }

    public static void clears() {
        lastRefreshTime = 0L;
        refreshEnabled = false;
        retryEnabled = false;
        pollEnabled = false;
        lastRetryTime = 0L;
        lastPollTime = 0L;
        skipList = null;
    }

    // True when the list is empty or contains the name.
    private static boolean isSkipped(String name) {
        if (skipList == null || skipList.isEmpty()) return true;
        String[] names = skipList.split(";");
        for (String name1 : names) {
            if (name1.equals(name)) return true;
        }
        return false;
    }

    public static void update() {
        refresh();
        retry();
        pollStatus();
    }

    private static void refresh() {
        if (!refreshEnabled || !Inventory.hasElapsed(lastRefreshTime, 310000L)) return;

        Client.getInstance().send(1, null, -1);
        // Stamped only after the send, so the next refresh waits 310000 ms (310 s) from this
        // moment.
        lastRefreshTime = System.currentTimeMillis();
    }

    private static void retry() {
        if (!retryEnabled || !Inventory.hasElapsed(lastRetryTime, 100L)) return;
        if (Inventory.elapsed() <= 0) return;
        TaskList tasks = Task.tasks;
        Task t;
        for (int i = 0; i < tasks.size(); i++) {
            t = (Task) tasks.elementAt(i);
            if (t != null && isSkipped(t.name)) {
                if (t.used >= t.limit) continue;
                if (t.ownerId == AppContext.myChar().id) continue;
                Client.getInstance().donate(t.requestId);
                // Shows the attempt about to be made: used 2 with limit 5 logs "[3/5]".
                Hud.console.log("Cho \u0111\u1eadu " + t.name + " [" + (t.used + 1) + "/" + t.limit + "]", 0);
                Delay.pause(50L);
            }
        }
        // Stamped after the loop whether or not any task was selected. Each selected task adds a
        // 50 ms pause, so three selections hold this call about 150 ms.
        lastRetryTime = System.currentTimeMillis();
    }

    private static void pollStatus() {
        // When the count is at least 30 and elapsed is at least 20, this returns before
        // lastPollTime is set, so the check runs again on the next update.
        if (!pollEnabled || !Inventory.hasElapsed(lastPollTime, 10000L) || (Inventory.count() >= 30 && Inventory.elapsed() >= 20)) return;

        // lastPollTime is stamped below even when no player is present, so the next poll waits
        // another 10000 ms.
        if (Hud.getSession().player != null && Hud.getSession().player.count > 0) {
            Client.getInstance().openMenu(4);
            Delay.pause(500L);
            Client.getInstance().send(4, 0, 0);
            Delay.pause(500L);
        }
        lastPollTime = System.currentTimeMillis();
    }
}
