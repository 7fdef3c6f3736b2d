/*
 * A Hashtable whose clear, put and remove are final synchronized overrides that only delegate to
 * the inherited versions, adding no behavior.
 */
package c.com.zensanor.core;

import java.util.Hashtable;

public final class NamedTable extends Hashtable {

    public NamedTable(String s) {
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
