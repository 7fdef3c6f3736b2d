/*
 * A Vector subclass whose constructor takes a name argument.
 */
package d.com.zensanor.core;

/** A Vector under a debug name. */
public final class KeyList extends java.util.Vector {
    public KeyList(String name) {
    }
}
