/*
 * Runs three timed automatic jobs from one update call: a periodic refresh send, bean donations to
 * listed requests, and a status poll when stock runs low. Each job has its own enabled flag and
 * last-run time, and uses Inventory.hasElapsed to pace itself. The jobs run in a fixed order, and
 * donate and pollStatus sleep the calling thread through Delay.pause. Task.tasks and the Inventory
 * counters come from Handler's BEAN_REQUESTS and STOCK messages. clears returns every flag and
 * timer to its starting value.
 */
package d.com.zensanor.core.CommandHandler;

import d.Static;
import d.com.zensanor.core.Delay;
import d.com.zensanor.core.AppContext;
import d.com.zensanor.game.Client;
import d.com.zensanor.game.Hud;
import d.com.zensanor.game.Task;
import d.com.zensanor.game.TaskList;

public class BeanTasks {

    static {
        Static.regClass(6);
        cinitclone();
    }

    /**
     * Milliseconds from System.currentTimeMillis; 0 makes the first check pass at once.
     */
    public static long lastRefreshTime;
    public static boolean refreshEnabled;

    public static boolean donateEnabled;
    public static boolean pollEnabled;
    public static long lastDonateTime;
    public static long lastPollTime;
    /**
     * Names separated by ';'. Null or empty means every request qualifies.
     */
    public static String recipients;

    public static void cinitclone() {
    }

    /**
     * With every flag false after this, update does nothing until a job is enabled again.
     */
    public static void clears() {
        lastRefreshTime = 0L;
        refreshEnabled = false;
        donateEnabled = false;
        pollEnabled = false;
        lastDonateTime = 0L;
        lastPollTime = 0L;
        recipients = null;
    }

    // True when the list is empty or contains the name.
    private static boolean isRecipient(String name) {
        if (recipients == null || recipients.isEmpty()) return true;
        // Entries are compared exactly and are not trimmed: "a;b" matches "b" but "a; b" does not.
        // A null task name never matches a non-empty list.
        String[] names = recipients.split(";");
        for (String listed : names) {
            if (listed.equals(name)) return true;
        }
        return false;
    }

    /**
     * Runs on the caller's thread. A donate pass or a poll can hold it for several hundred
     * milliseconds.
     */
    public static void update() {
        refresh();
        donate();
        pollStatus();
    }

    private static void refresh() {
        // With lastRefreshTime 0, the first enabled update sends at once.
        if (!refreshEnabled || !Inventory.hasElapsed(lastRefreshTime, 310000L)) return;

        Client.getInstance().send(1, null, -1);
        // Stamped only after the send, so the next refresh waits 310000 ms (310 s) from this
        // moment.
        lastRefreshTime = System.currentTimeMillis();
    }

    private static void donate() {
        // The 100 ms gap counts from the end of the previous pass, after its pauses.
        if (!donateEnabled || !Inventory.hasElapsed(lastDonateTime, 100L)) return;
        // The bean count is read once, before the loop. With none left, lastDonateTime is not
        // stamped, so the check runs again on the next update.
        if (Inventory.beans() <= 0) return;
        TaskList tasks = Task.tasks;
        Task t;
        for (int i = 0; i < tasks.size(); i++) {
            t = (Task) tasks.elementAt(i);
            if (t != null && isRecipient(t.name)) {
                // Requests that have reached their limit are skipped.
                if (t.used >= t.limit) continue;
                // The player's own requests are skipped.
                if (t.ownerId == AppContext.myChar().id) continue;
                Client.getInstance().donate(t.requestId);
                // Shows the attempt about to be made: used 2 with limit 5 logs "[3/5]".
                Hud.console.log("Cho \u0111\u1eadu " + t.name + " [" + (t.used + 1) + "/" + t.limit + "]", 0);
                Delay.pause(50L);
            }
        }
        // Stamped after the loop whether or not any task was selected. Each selected task adds a
        // 50 ms pause, so three selections hold this call about 150 ms.
        lastDonateTime = System.currentTimeMillis();
    }

    private static void pollStatus() {
        // When the stock is at least 30 and the beans at least 20, this returns before
        // lastPollTime is set, so the check runs again on the next update.
        if (!pollEnabled || !Inventory.hasElapsed(lastPollTime, 10000L) || (Inventory.stock() >= 30 && Inventory.beans() >= 20)) return;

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
