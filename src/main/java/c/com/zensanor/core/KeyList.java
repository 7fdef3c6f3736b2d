/*
 * A Vector that carries a fixed name, set when it is made.
 */
package c.com.zensanor.core;

import java.util.Vector;

/** A Vector with a name. */
public final class KeyList extends Vector {
    public final String name;

    public KeyList(String name) {
        this.name = name;
    }
}
