/*
 * A Hashtable whose clear, put and remove are final overrides that just delegate to the superclass
 * under synchronization.
 */
package e.com.zensanor.core;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
	public SyncTable(String x) {
	}

	@Override
	public final synchronized void clear() {
		super.clear();
	}

	@Override
	public final synchronized Object put(Object target, Object value) {
		return super.put(target, value);
	}

	@Override
	public final synchronized Object remove(Object o) {
		return super.remove(o);
	}
}
