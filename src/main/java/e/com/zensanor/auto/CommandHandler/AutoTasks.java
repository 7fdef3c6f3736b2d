/*
 * Three timed chores that checkAll runs in a fixed order, each gated by its own flag and
 * timestamp. checkTimeout requests service 1 after a long quiet spell. donateBeans donates to
 * every unfilled, listed bean request owned by another character. restock opens menu 4 and picks
 * its first entry while stock or beans are below their limits. The class registers with Static as
 * 6 when it loads, and clears resets every field.
 */
package e.com.zensanor.auto.CommandHandler;

import e.Static;
import e.com.zensanor.auto.Sleeper;
import e.com.zensanor.game.BeanRequest;
import e.com.zensanor.game.Game;
import e.com.zensanor.game.GameChar;
import e.com.zensanor.game.ItemList;
import e.com.zensanor.game.Server;

public class AutoTasks {
    public static long lastAction = 0;
    public static boolean enabled = false;
    public static boolean donateEnabled = false;
    public static boolean restockEnabled = false;
    public static long lastCheckTime = 0;
    public static long lastPollTime = 0;
    public static String donateNames = null;

    static {
        // Registers under 6 with Static when the class loads, then runs cinitclone.
        Static.regClass(6);
        cinitclone();
    }

    // An unset or empty list accepts every name.
    private static boolean isListed(String name) {
        if (donateNames == null || donateNames.isEmpty()) return true;
        // Names must match exactly, case and spaces included, so " b" in "a; b" never matches "b".
        String[] names = donateNames.split(";");
        for (String n : names) {
            if (n.equals(name)) return true;
        }
        return false;
    }

    public static void checkAll() {
        // Each chore checks its own flag and timer, so calling checkAll often is what drives all
        // three.
        checkTimeout();
        donateBeans();
        restock();
    }

    private static void checkTimeout() {
        // Fires once 310000 ms (5 min 10 s) pass since lastAction, then restarts that timer.
        if (enabled && TimeUtil.isElapsed(lastAction, 310000)) {
            // lastAction restarts only here, so the next request comes one full interval after
            // this one.
            Server.session().requestService(1, null, -1);
            lastAction = System.currentTimeMillis();
        }
    }

    private static void donateBeans() {
        // Runs at most every 100 ms; early returns leave lastCheckTime unchanged.
        if (!donateEnabled || !TimeUtil.isElapsed(lastCheckTime, 100) || TimeUtil.getBeans() <= 0) return;

        ItemList list = BeanRequest.requests;

        for (int i = 0; i < list.size(); i++) {
            BeanRequest item = (BeanRequest) list.elementAt(i);
            // Null entries and names not on the list are passed over.
            if (item == null) continue;
            if (!isListed(item.name)) continue;
            // At most one donation per request per scan, and only to a request still short of its
            // total whose owner is not the current character.
            if (item.count < item.total && item.ownerId != GameChar.current().charId) {
                Server.session().donate(item.requestId);
                // The shown step is one past count, so count 2 of total 5 prints [3/5].
                Game.chat.addMessage("Cho đậu " + item.name + " [" + (item.count + 1) + "/" + item.total + "]", 0);
                // A 50 ms pause after each donation, so five qualifying requests hold the caller
                // about 250 ms.
                Sleeper.sleep(50);
            }
        }

        // Set after the whole scan, so the next 100 ms wait counts from the scan's end.
        lastCheckTime = System.currentTimeMillis();
    }

    private static void restock() {
        if (!restockEnabled || !TimeUtil.isElapsed(lastPollTime, 10000)) return;
        // Skipped only when both counts reach their limits; lastPollTime stays unchanged, so the
        // next call checks again.
        if (TimeUtil.getStock() >= 30 && TimeUtil.getBeans() >= 20) return;
        // Only acts while the storage holds something.
        if (Game.getPlayer().storage != null && Game.getPlayer().storage.count > 0) {
            // Opens menu 4 and picks its entry 0 with 500 ms pauses, so one restock holds the
            // caller about a second.
            Server.session().openMenu(4);
            Sleeper.sleep(500);
            Server.session().pickMenu(4, 0, 0);
            Sleeper.sleep(500);
        }
        // Set whether or not the storage held anything, so an empty storage is checked again after
        // 10000 ms rather than on every call.
        lastPollTime = System.currentTimeMillis();
    }

    public static void cinitclone() {}

    /**
     * Restores every field to its initial value.
     */
    public static void clears() {
        lastAction = 0;
        enabled = false;
        donateEnabled = false;
        restockEnabled = false;
        lastCheckTime = 0;
        lastPollTime = 0;
        donateNames = null;
    }
}
