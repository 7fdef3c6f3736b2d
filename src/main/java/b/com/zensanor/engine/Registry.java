/*
 * Holds the fixed array of ten skill slots that skill keys start and the skill bar draws; clears
 * swaps in fresh slots on shutdown.
 */
package b.com.zensanor.engine;

import b.com.zensanor.main.Main;

/** The ten skill slots of the skill bar. */
public final class Registry {
    public static Entry[] entries = slots();
    private static final Registry instance = new Registry();

    public static Registry getInstance() {
        return instance;
    }

    private static Entry[] slots() {
        // Every slot is filled, so code indexing 0 to 9 never finds null.
        Entry[] slots = new Entry[10];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Entry();
        }
        return slots;
    }

    /** A dirty slot takes the time of now into its timer. */
    public void setDirty(Entry entry, boolean dirty) {
        // A false flag leaves the slot as it is; nothing here resets shownTime.
        if (dirty) {
            entry.shownTime = Main.elapsed();
        }
    }

    public static void clears() {
        entries = slots();
    }
}
