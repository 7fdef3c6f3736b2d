/*
 * Holds one switch, skipDraw, which clears sets back to false.
 */
package c.com.zensanor.core;

import c.Static;

public final class Client {
    /** Leaves the notification box's panel undrawn. */
    public static boolean skipDraw;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        skipDraw = false;
    }
}
