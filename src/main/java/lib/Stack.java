/*
 * Subclasses supply the switches for each index, and clearAll and cinitAll walk the shared vector
 * in its stored order.
 */
package lib;

import java.util.Vector;

/**
 * Base of a copy's registry: the vector holds the index of every class that has registered, and
 * the walks hand each index to the copy's switches, so a MIDlet can clear its statics when it ends
 * and initialise them again when it starts once more in the same VM.
 */
public abstract class Stack {
    private final Vector registered;

    /**
     * The vector is kept by reference, so indexes added to it later are walked too. Every element
     * must be an Integer, or the walks throw ClassCastException.
     */
    protected Stack(Vector registered) {
        this.registered = registered;
    }

    public abstract void cinitclones(int index);

    public abstract void clears(int index);

    public void clearAll() {
        for (int i = 0; i < registered.size(); i++) {
            clears(((Integer) registered.elementAt(i)).intValue());
        }
    }

    public void cinitAll() {
        for (int i = 0; i < registered.size(); i++) {
            cinitclones(((Integer) registered.elementAt(i)).intValue());
        }
    }
}
