/*
 * A single shared Registry whose units array starts empty, so any lookup by kind is out of bounds
 * until something replaces the array.
 */
package b.com.zensanor.core;

/** The table of value kinds that Reading looks its kinds up in. */
public final class Registry {
    private static final Registry instance = new Registry();
    /** Indexed by kind; nothing in this copy's messages fills it. */
    public Unit[] units = new Unit[0];

    public static Registry getInstance() {
        return instance;
    }
}
