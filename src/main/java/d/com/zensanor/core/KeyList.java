package d.com.zensanor.core;

/** A Vector with the debug name the files give it. */
public final class KeyList extends java.util.Vector {
    public KeyList(String name) {
    }
}
