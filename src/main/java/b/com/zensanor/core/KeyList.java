/*
 * A Vector carrying a fixed name, such as MapItem's key lists.
 */
package b.com.zensanor.core;

import java.util.Vector;

/** A vector with a name, for the debug log. */
public final class KeyList extends Vector {
    public final String name;

    public KeyList(String name) {
        this.name = name;
    }
}
