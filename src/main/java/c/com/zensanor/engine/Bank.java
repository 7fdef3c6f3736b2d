/*
 * Two mutable fields per slot, read and written through Banks.
 */
package c.com.zensanor.engine;

/** A skill slot of the key bar: when its key was last used, in the game's clock. */
public final class Bank {
    /** The slot's timer runs from start. */
    public boolean loaded;
    public long start;
}
