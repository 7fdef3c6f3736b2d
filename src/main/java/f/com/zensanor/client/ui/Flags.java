/*
 * A synchronized set of ids held as Hashtable keys with Boolean.TRUE values. Setting an id twice
 * keeps one entry but still makes it current. clears empties the set and resets current to -1.
 */
package f.com.zensanor.client.ui;

import java.util.Hashtable;

/** Ids the mod server has switched on; the last one set is the current one. */
public class Flags {

    private static final Hashtable flags = new Hashtable();

    public static int current = -1;

    public static synchronized boolean hasFlag(int id) {
        return flags.containsKey(Integer.valueOf(id));
    }

    public static synchronized void setFlag(int id) {
        flags.put(Integer.valueOf(id), Boolean.TRUE);
        current = id;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static synchronized void clears() {
        flags.clear();
        current = -1;
    }
}
