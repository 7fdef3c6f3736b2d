/*
 * A set of switched-on ids, guarded by the class lock, plus current, the id last activated, where
 * -1 means none.
 */
package e.com.zensanor.app.features;

import java.util.Hashtable;

/** Ids the mod server has switched on; the last one switched on is the current one. */
public final class TimeUtil {
    private static final Hashtable active = new Hashtable();

    public static int current = -1;

    public static synchronized boolean isAvailable(int id) {
        // Hashtable compares the boxed keys with equals, so activating the same id twice keeps a
        // single entry.
        return active.containsKey(Integer.valueOf(id));
    }

    public static synchronized void activate(int id) {
        active.put(Integer.valueOf(id), Boolean.TRUE);
        // Activating an id seen before makes it current again.
        current = id;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static synchronized void clears() {
        active.clear();
        current = -1;
    }
}
