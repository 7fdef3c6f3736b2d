/*
 * Hashtable whose clear, put and remove are final and synchronized, and pass straight through to
 * Hashtable.
 */
package d.com.zensanor.core;

import java.util.Hashtable;

public final class SafeTable extends Hashtable {
    /**
     * The name argument is not stored.
     */
    public SafeTable(String name) {
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }

    @Override
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }
}
