/*
 * Runs up to three timed automation tasks each time invoke is called: a keep-alive send every 310
 * seconds, bean donations to pending requests at most every 100 ms while beans remain, and a
 * restock through menu 4 at most every 10 seconds when stock or beans run low. Each task has its
 * own public static enable flag and last-run timestamp, and clears resets them all. Donations skip
 * names not listed in allowedNames.
 */
package b.com.zensanor.auto.FrameClock;

import b.Static;
import b.com.zensanor.auto.Utils;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.game.Game;
import b.com.zensanor.core.KeyList;
import b.com.zensanor.game.Service;
import b.com.zensanor.game.BeanRequest;

public class AutoTasks {
    /**
     * Timestamps hold System.currentTimeMillis values, which Scheduler.isDue compares against each
     * task's interval in milliseconds.
     */
    static public long lastKeepAliveTime = 0;
    static public boolean keepAlive = false;
    static public boolean donateEnabled = false;
    static public boolean restockEnabled = false;
    static public long lastDonateTime = 0;
    static public long lastRestockTime = 0;
    // Semicolon-separated list of names; null or empty accepts every name
    static public String allowedNames = null;

    static {
        Static.regClass(6);
        cinitclone();
    }

    /**
     * Entries must match the name exactly and case-sensitively. A null name never matches unless
     * allowedNames is null or empty.
     */
    static private boolean isAllowed(String name) {
        if (allowedNames == null || allowedNames.isEmpty())
            return true;

        // split drops trailing empty strings, so "a;b;" gives only "a" and "b", while a leading
        // ";" leaves an empty entry that only an empty name matches.
        String[] names = allowedNames.split(";");
        for (String allowed : names) {
            if (allowed.equals(name))
                return true;
        }

        return false;
    }

    public static void invoke() {
        sendKeepAlive();
        donateBeans();
        restock();
    }

    static private void sendKeepAlive() {
        if (keepAlive && Scheduler.isDue(lastKeepAliveTime, 310000L)) {
            Service.getInstance().send(1, null, -1);
            lastKeepAliveTime = System.currentTimeMillis();
        }
    }

    static private void donateBeans() {
        if (donateEnabled && Scheduler.isDue(lastDonateTime, 100L) && Scheduler.getBeanCount() > 0) {
            KeyList jobs = BeanRequest.jobs;
            // Every qualifying donation blocks for 50 ms, so three eligible jobs hold the caller
            // for about 150 ms.
            for (int i = 0; i < jobs.size(); i++) {
                BeanRequest job = (BeanRequest) jobs.elementAt(i);
                if (job == null || !isAllowed(job.name))
                    continue;

                // Only entries that are not full yet and do not belong to the current account
                if (job.doneCount < job.maxCount
                        && job.ownerId != ClientAccess.getLocal().id) {
                    Service.getInstance().donate(job.requestId);
                    // The counter shows the count after this donation without changing doneCount,
                    // so doneCount 2 of maxCount 5 displays [3/5].
                    Game.notifier.show("Cho \u0111\u1eadu " + job.name + " [" + (job.doneCount + 1) + "/" + job.maxCount + "]", 0);
                    Utils.sleep(50L);
                }
            }

            // The timestamp is set even when no job qualified, so the next scan waits at least 100
            // ms.
            lastDonateTime = System.currentTimeMillis();
        }
    }

    static private void restock() {
        // Either condition is enough: stock below 30 or beans below 20.
        if (restockEnabled && Scheduler.isDue(lastRestockTime, 10000L) && (Scheduler.getStockLevel() < 30 || Scheduler.getBeanCount() < 20)) {
            if (Game.getPlayer().storage != null
                    && Game.getPlayer().storage.count > 0) {
                Service.getInstance().openMenu(4);
                Utils.sleep(500L);
                Service.getInstance().send(4, 0, 0);
                Utils.sleep(500L);
            }

            // Set even when storage is null or empty, so a skipped restock is not retried for
            // another 10 seconds.
            lastRestockTime = System.currentTimeMillis();
        }
    }

    public static void cinitclone() {}

    /**
     * Sets every flag, timestamp and the name filter back to its initial value.
     */
    static public void clears() {
        keepAlive = false;
        donateEnabled = false;
        restockEnabled = false;
        lastDonateTime = 0;
        lastRestockTime = 0;
        lastKeepAliveTime = 0;
        allowedNames = null;
    }
}
