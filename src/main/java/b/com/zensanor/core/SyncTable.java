/*
 * Hashtable subclass whose put, remove and clear pass straight to the superclass, marked final.
 */
package b.com.zensanor.core;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
    public SyncTable(String id) {}

    /**
     * Hashtable rejects null keys or values with a NullPointerException.
     */
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }

    public final synchronized void clear() {
        super.clear();
    }
}
