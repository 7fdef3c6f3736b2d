/*
 * Describes one listed bean request. The shared items list is a KeyList named "vRequests" that
 * cinitclone creates and clears drops.
 */
package c.com.zensanor.core;

import c.Static;

/** A bean request the server lists: whose it is, and how many of its beans it has. */
public final class BeanRequest {
    public static KeyList items;

    public int requestId;
    public String name;
    public int done;
    public int total;
    /** The id of the character that asks. */
    public int ownerId;

    static {
        Static.regClass(94);
        cinitclone();
    }

    public static void cinitclone() {
        items = new KeyList("vRequests");
    }

    public static void clears() {
        items = null;
    }
}
