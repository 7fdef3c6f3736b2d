/*
 * A server item-list entry, kept in the shared rows Vector.
 */
package b.com.zensanor.core;

import java.util.Vector;

/** An entry of the item list the server sends. */
public final class Row {
    public static Vector rows = new Vector();

    public short[] icons;
    public String title;
    public int count, extraCount, id;
}
