/*
 * Runs the mod's timed actions. Each call to tick checks keep-alive, then donation, then low
 * stock, and each runs only while its switch is on and its own interval has passed since its
 * stored time. The switches and allowedNames are static fields set by the chat commands, and
 * clears turns them all off with zero times. The donation and low-stock steps pause on the thread
 * that calls tick, so one tick can hold that thread for a second or more.
 */
package com.zensanor.mod.auto;

import com.zensanor.mod.Delay;
import com.zensanor.game.Game;
import com.zensanor.game.TaskList;
import com.zensanor.game.Client;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Task;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter;

import unnamed.Static;

public class AutoTasks {
    /**
     * A time of zero, as after clears, counts as long expired, so the first check after that runs
     * at once.
     */
    public static long lastKeepAlive;
    public static boolean keepAliveEnabled;
    public static boolean donateEnabled;
    public static boolean lowStockEnabled;
    public static long lastDonate;
    public static long lastLowStock;
    public static String allowedNames;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void clears() {
        lastKeepAlive = 0;
        keepAliveEnabled = false;
        donateEnabled = false;
        lowStockEnabled = false;
        lastDonate = 0;
        lastLowStock = 0;
        allowedNames = null;
    }

    public static void cinitclone() {}

    // An empty or missing list allows every name; otherwise names are separated by ';'.
    private static boolean isAllowed(final String name) {
        if (allowedNames == null || allowedNames.isEmpty()) {
            return true;
        }
        // Matching is exact and case-sensitive, with no trimming, so "a; b" does not allow "b".
        for (final String allowed : allowedNames.split(";")) {
            if (allowed.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static void tick() {
        checkKeepAlive();
        checkDonate();
        checkLowStock();
    }

    private static void checkKeepAlive() {
        if (keepAliveEnabled) {
            // 310000 ms is 5 minutes 10 seconds.
            if (TimeUtil.isExpired(lastKeepAlive, 310000L)) {
                Client.getInstance().requestService(1, null, -1);
                // The time is taken after the request, so the next keep-alive is due 310 s after
                // this send.
                lastKeepAlive = System.currentTimeMillis();
            }
        }
    }

    private static void checkDonate() {
        if (donateEnabled) {
            if (TimeUtil.isExpired(lastDonate, 100L)) {
                // The bean count is read once, before the loop. One positive count therefore lets
                // every matching task get a donation in this round.
                if (TimeUtil.getBeans() > 0) {
                    final TaskList tasks = Task.tasks;
                    for (int i = 0; i < tasks.size(); i++) {
                    final Task task = (Task) tasks.elementAt(i);
                        if (task != null) {
                            // Tasks are filtered by the name list first, then by completion and
                            // ownership, so a task owned by this character never gets beans.
                            if (isAllowed(task.name)) {
                                // Skips tasks that are already complete.
                                if (task.progress < task.total && task.ownerId != OwnCharacter.getInstance().charId) {
                                    Client.getInstance().donate(task.id);
                                    // The count shows progress after this send: progress 2 of
                                    // total 5 prints [3/5].
                                    Game.output.print("Cho đậu " + task.name + " [" + (task.progress + 1) + "/" + task.total + "]", 0);
                                    // Each send holds the ticking thread for 50 ms, so ten
                                    // donations take half a second.
                                    Delay.pause(50L);
                                }
                            }
                        }
                    }
                    // The timestamp is only set when the bean count is above zero, so with none the
                    // check runs again on every tick. It is set after the loop, so the 100 ms gap
                    // starts after all the 50 ms pauses.
                    lastDonate = System.currentTimeMillis();
                }
            }
        }
    }

    private static void checkLowStock() {
        if (lowStockEnabled) {
            if (TimeUtil.isExpired(lastLowStock, 10000L)) {
                // Either counter below its threshold starts the refill. Stock 35 with beans 10
                // qualifies; stock 35 with beans 25 does not.
                if (TimeUtil.getStock() < 30 || TimeUtil.getBeans() < 20) {
                    if (Game.getSession().storage != null && Game.getSession().storage.size > 0) {
                        Client.getInstance().openMenu(4);
                        // The pick is sent 500 ms after the open, and the whole action keeps the
                        // ticking thread busy for about a second.
                        Delay.pause(500L);
                        Client.getInstance().pickMenu(4, 0, 0);
                        Delay.pause(500L);
                    }
                    // This is set even when the storage is empty, but only when the stock or
                    // bean condition held. Otherwise the check is retried on every tick.
                    lastLowStock = System.currentTimeMillis();
                }
            }
        }
    }
}
