package e.com.zensanor.common;

import e.com.zensanor.game.overlay.TimedOverlay;
import e.com.zensanor.main.Main;

/**
 * The timers of the ten key slots (keys 0-9). A slot's timer starts when its key is sent and counts
 * until it is refreshed past LIMIT; the overlay draws the time of each running one.
 */
public final class Timers {
    /** A slot stops counting after this long, so its text keeps to two digits. */
    public static final long LIMIT = 99000L;
    private static final long EPOCH = System.currentTimeMillis();
    private static final Timers instance = new Timers();

    public static TimerEntry[] entries = fresh();

    public static Timers getInstance() {
        return instance;
    }

    /** The clock of the timers: milliseconds since the class loaded, small enough for an int. */
    public static long now() {
        return System.currentTimeMillis() - EPOCH;
    }

    /** The key of a slot was sent: its timer starts again. */
    public static void start(int key) {
        if (key >= 0 && key < entries.length) {
            entries[key].start = now();
            entries[key].finished = false;
            if (TimedOverlay.slots != null) {
                TimedOverlay.slots[key] = true;
            }
        }
    }

    /** Stops the timer once it is past LIMIT; redraw asks for a paint. */
    public void refresh(TimerEntry entry, boolean redraw) {
        entry.finished = now() - entry.start > LIMIT;
        if (redraw) {
            Main.refresh();
        }
    }

    private static TimerEntry[] fresh() {
        TimerEntry[] all = new TimerEntry[10];
        for (int i = 0; i < all.length; i++) {
            all[i] = new TimerEntry();
        }
        return all;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        entries = fresh();
    }
}
