/*
 * All three static methods have empty bodies, so calling schedule changes nothing.
 */
package c.com.zensanor.core;

public final class Scheduler {
    /** Queues a sprite frame of an animation state; no screen of this copy draws such sprites. */
    public static void schedule(int sprite, int frame, int y, int layer) {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
