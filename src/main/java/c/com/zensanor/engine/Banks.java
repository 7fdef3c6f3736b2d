/*
 * Owns ten Bank slots, created once when the class loads. load and used stamp a slot with
 * Main.now(), and clears returns every slot to not loaded at time 0.
 */
package c.com.zensanor.engine;

import c.com.zensanor.main.Main;

/** The ten skill slots of the key bar; a running slot's timer starts again when its key is sent. */
public final class Banks {
    public static final Bank[] slots = new Bank[10];
    /**
     * The single instance that getManager returns; load is its only instance method.
     */
    private static final Banks manager = new Banks();

    static {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Bank();
        }
    }

    public static Banks getManager() {
        return manager;
    }

    /** Starts the slot's timer now; without restart it only marks it running. */
    public void load(Bank bank, boolean restart) {
        if (restart) {
            bank.start = Main.now();
        }
        bank.loaded = true;
    }

    public static void used(int key) {
        // Keys outside 0 to 9 are ignored. used never checks loaded, so it also stamps a slot that
        // is not running.
        if (key >= 0 && key < slots.length) {
            slots[key].start = Main.now();
        }
    }

    public static void clears() {
        for (int i = 0; i < slots.length; i++) {
            slots[i].loaded = false;
            slots[i].start = 0L;
        }
    }
}
