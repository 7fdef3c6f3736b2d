/*
 * One row of the item list: its count, bonus, id, label and sprite ids. All rows live in the
 * static entries Vector.
 */
package f.com.zensanor.ui;

import java.util.Vector;

/** One row of the server's item list (message ITEM_LIST), shown by ItemListView. */
public final class ListEntry {
    /** The rows, filled by the message handler before ItemListView.layout. */
    public static Vector entries = new Vector();

    /** Sprite ids of the item's parts; [0] is its icon, all of them dress the preview character. */
    public short[] anchors;
    public String label;
    public int count;
    public int bonus;
    public int id;

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // A new Vector replaces the old one, so a reference to the old list elsewhere keeps its
        // rows.
        entries = new Vector();
    }
}
