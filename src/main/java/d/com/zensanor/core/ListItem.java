/*
 * Holds one item-list row's fields, plus a shared list of rows that clears resets.
 */
package d.com.zensanor.core;

import java.util.Vector;

/** A row of the item list the server sends (ITEM_LIST); entries holds the rows shown now. */
public final class ListItem {
    public static Vector entries = new Vector();

    /** The item's look: parts[0] is the row's icon. */
    public Object[] parts;
    public String text;
    public int count, extra, code;

    /**
     * This assigns a new Vector, so a reference taken earlier still holds the old rows.
     */
    public static void clears() {
        entries = new Vector();
    }
}
