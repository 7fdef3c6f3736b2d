/*
 * Fields of one bean request. Class loading registers index 94 and makes the shared TaskList
 * through cinitclone; clears sets it to null.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.game.TaskList;

import unnamed.Static;

/** One bean request the server lists: progress of total given so far. */
public final class Task {
    public static TaskList tasks;
    public int id;
    public String name;
    public int progress;
    public int total;
    public int ownerId;

    public static void cinitclone() {
        tasks = new TaskList();
    }

    public static void clears() {
        tasks = null;
    }

    static {
        Static.regClass(94);
        cinitclone();
    }
}
