/*
 * Holds one slot's timing, written by Service and Registry and read by the skill bar.
 */
package b.com.zensanor.engine;

/** A skill slot: when its skill was used, and the time its timer shows (both ms since the start). */
public final class Entry {
    public boolean hidden;
    public int startTime;
    public int shownTime;
}
