/*
 * A Vector that also carries a fixed name, set once when it is built.
 */
package e.com.zensanor.ui;

import java.util.Vector;

/** A Vector that carries the name its owner gives it. */
public class NamedVector extends Vector {
    public final String name;

    public NamedVector(String name) {
        this.name = name;
    }
}
