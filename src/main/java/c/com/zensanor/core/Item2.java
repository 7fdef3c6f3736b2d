package c.com.zensanor.core;

import c.Static;

/** A bean request the server lists: whose it is, and how many of its beans it has. */
public final class Item2 {
    public static KeyList items;

    public int itemId;
    public String name;
    public int index;
    public int total;
    /** The id of the character that asks. */
    public int screen;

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
