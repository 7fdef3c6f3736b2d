/*
 * Keeps a fixed name beside the elements it inherits from Vector.
 */
package f.com.zensanor.ui;

import java.util.Vector;

/** A Vector with a name. */
public final class Tag extends Vector {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
