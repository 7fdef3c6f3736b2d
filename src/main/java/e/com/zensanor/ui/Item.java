/*
 * Describes one item-list entry and holds the shared list of entries.
 */
package e.com.zensanor.ui;

import java.util.Vector;

/** An entry of the item list dialog; list holds the entries the server sent last. */
public final class Item {
    public static Vector list = new Vector();

    public Object[] parts;
    public String name;
    public int price;
    public int altPrice;
    public int id;

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        // A fresh Vector is installed, so code that kept the old one still sees its entries.
        list = new Vector();
    }
}
