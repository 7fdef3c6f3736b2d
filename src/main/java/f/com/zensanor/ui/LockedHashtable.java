/*
 * Hashtable whose clear, put and remove overrides only delegate to the synchronized Hashtable
 * versions, so each change holds the table's lock.
 */
package f.com.zensanor.ui;

import java.util.Hashtable;

public final class LockedHashtable extends Hashtable {

	public LockedHashtable(String string) {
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
