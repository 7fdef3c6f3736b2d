/*
 * Static state only: the getters return the fields as they stand, and clears sets both counters
 * back to zero.
 */
package com.zensanor.mod.auto;

import unnamed.Static;

/** Time checks for AutoTasks, and the two counters it reads, as the last STOCK message set them. */
public final class TimeUtil {
    public static int beans;
    public static int stock;

    static {
        Static.regClass(81);
        cinitclone();
    }

    public static boolean isExpired(long last, long ms) {
        // Returns true once at least ms milliseconds have passed. Example: with last 1000 and ms
        // 100, it gives false at 1099 and true at 1100. A last of 0 is always expired.
        return System.currentTimeMillis() - last >= ms;
    }

    public static int getBeans() {
        return beans;
    }

    public static int getStock() {
        return stock;
    }

    public static void cinitclone() {}

    public static void clears() {
        beans = 0;
        stock = 0;
    }
}
