package b.com.zensanor.auto.FrameClock;

import b.Static;
import b.com.zensanor.auto.Utils;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.game.Game;
import b.com.zensanor.core.KeyList;
import b.com.zensanor.game.Service;
import b.com.zensanor.game.TickThread;

public class AutoTasks {
    static public long lastFclTime = 0;
    static public boolean tinygram = false;
    static public boolean esrEnabled = false;
    static public boolean ltxEnabled = false;
    static public long lastEsrTime = 0;
    static public long lastLtxTime = 0;
    // Semicolon-separated list of names; null or empty accepts every name
    static public String options = null;

    static {
        Static.regClass(6);
        cinitclone();
    }

    /**
     * Entries must match the name exactly and case-sensitively. A null name never matches unless
     * options is null or empty.
     */
    static private boolean isAllowed(String value) {
        if (options == null || options.isEmpty())
            return true;

        String[] arr = options.split(";");
        for (String op : arr) {
            if (op.equals(value))
                return true;
        }

        return false;
    }

    public static void invoke() {
        do_fcl();
        do_esr();
        do_ltx();
    }

    static private void do_fcl() {
        if (tinygram && Scheduler.isDue(lastFclTime, 310000L)) {
            Service.getInstance().send(1, null, -1);
            lastFclTime = System.currentTimeMillis();
        }
    }

    static private void do_esr() {
        if (esrEnabled && Scheduler.isDue(lastEsrTime, 100L) && Scheduler.getBeanCount() > 0) {
            KeyList jobs = TickThread.jobs;
            // The time is stamped after the loop, so the 50 ms pause per donation adds to the gap
            // before the next pass.
            for (int i = 0; i < jobs.size(); i++) {
                TickThread job = (TickThread) jobs.elementAt(i);
                if (job == null || !isAllowed(job.name))
                    continue;

                // Only entries that are not full yet and do not belong to the current account
                if (job.doneCount < job.maxCount
                        && job.ownerId != ClientAccess.getLocal().id) {
                    Service.getInstance().donate(job.requestId);
                    Game.notifier.show("Cho \u0111\u1eadu " + job.name + " [" + (job.doneCount + 1) + "/" + job.maxCount + "]", 0);
                    Utils.sleep(50L);
                }
            }

            lastEsrTime = System.currentTimeMillis();
        }
    }

    static private void do_ltx() {
        if (ltxEnabled && Scheduler.isDue(lastLtxTime, 10000L) && (Scheduler.getStockLevel() < 30 || Scheduler.getBeanCount() < 20)) {
            // With no storage or an empty one, the menu is skipped but the time is still stamped,
            // so the next try waits another full interval.
            if (Game.getPlayer().storage != null
                    && Game.getPlayer().storage.count > 0) {
                Service.getInstance().openMenu(4);
                // The whole step blocks the caller for about one second.
                Utils.sleep(500L);
                Service.getInstance().send(4, 0, 0);
                Utils.sleep(500L);
            }

            lastLtxTime = System.currentTimeMillis();
        }
    }

    public static void cinitclone() {}

    /**
     * Zeroed timestamps match the values the fields start with.
     */
    static public void clears() {
        tinygram = false;
        esrEnabled = false;
        ltxEnabled = false;
        lastEsrTime = 0;
        lastLtxTime = 0;
        lastFclTime = 0;
        options = null;
    }
}
