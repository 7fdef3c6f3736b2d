/*
 * Holds one entry of the item list in plain fields, plus the shared items Vector;
 * Session.readItemList puts a fresh Vector there for each list.
 */
package c.com.zensanor.core;

import c.Static;

import java.util.Vector;

/** An entry of the item list the server sends. */
public final class ItemEntry {
    public static Vector items;

    public short id;
    public String label;
    public int rightCount;
    public int leftCount;
    /** The parts the preview dresses the character in; null shows it as it is. */
    public short[] icons;

    static {
        Static.regClass(20);
        cinitclone();
    }

    public static void cinitclone() {
        items = new Vector();
    }

    public static void clears() {
        // From here until cinitclone runs again, items is null.
        items = null;
    }
}
