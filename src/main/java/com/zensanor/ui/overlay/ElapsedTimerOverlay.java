/*
 * Draws an elapsed-time counter and, at most once per second, uses every registry slot whose flag
 * in slotActive is set. All state is static. cinitclone runs from the static initializer, turning
 * drawing on and creating ten cleared slot flags. clears turns everything off and drops the flags.
 * update does nothing until ready is true.
 */
package com.zensanor.ui.overlay;

import com.zensanor.core.Assets;
import com.zensanor.core.Canvas;
import com.zensanor.core.Slot;
import com.zensanor.core.SlotRegistry;
import com.zensanor.ui.ClientState;

import unnamed.Static;

/**
 * Elapsed-time readout and a once-per-second use of the flagged slots.
 */
public class ElapsedTimerOverlay {
    public static boolean enabled;
    /**
     * Index i here refers to SlotRegistry.slots[i]; update walks this array's length, so it sets
     * how many slots are checked.
     */
    public static boolean[] slotActive;
    /**
     * Wall-clock milliseconds of the last completed pass over the slots.
     */
    private static long lastUpdate;
    public static boolean ready;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void draw(Canvas canvas, int x, int y, long startTime, int now) {
        if (enabled) {
            // For example, 1234 ms gives 1 and the text "1", while 370 ms gives 0 and falls to the
            // sub-second branch.
            int elapsedSeconds = (int) ((now - startTime) / 1000L);
            String timerText;
            if (elapsedSeconds > 0) {
                timerText = String.valueOf(elapsedSeconds);
            } else {
                // below one second: shown as "0." followed by the elapsed hundredths, two digits
                long hundredths = (now - startTime) / 10L;
                // For example, 370 ms gives 37 and "0.37"; 45 ms gives 4 and "0.04".
                timerText = (hundredths < 10 ? "0.0" : "0.") + hundredths;
            }
            Assets
                    .smallFont
                    .drawString(
                            canvas, timerText, x + 1, y - 5,
                            Assets.textColor,
                            Assets.shadowColor);
        }
    }

    public static void update() {
        if (ready
                && !ClientState
                        .isPaused()
                && com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.OwnCharacter
                        .getInstance()
                        .id > 0) {
            try {
                // Slots are used at most once per second; with lastUpdate at 0, the first call
                // always passes.
                if (System.currentTimeMillis() - lastUpdate > 1000L) {
                    for (int i = 0; i < slotActive.length; i++) {
                        if (slotActive[i]) {
                            Slot slot = SlotRegistry.slots[i];
                            // Flagged slots that are null or finished are skipped.
                            if (slot != null && !slot.finished) {
                                SlotRegistry
                                        .getHandler()
                                        .use(slot, true);
                            }
                        }
                    }
                    // Set only after the full loop, so if an exception stops it midway, the catch
                    // swallows it, the timestamp stays old, and the next call tries again at once.
                    lastUpdate = System.currentTimeMillis();
                }
            } catch (Exception e) {
            }
        }
    }

    public static void clears() {
        enabled = false;
        // Once this is null, cinitclone must run again before the flags can be used.
        slotActive = null;
        lastUpdate = 0L;
        ready = false;
    }

    public static void cinitclone() {
        enabled = true;
        slotActive = new boolean[10];
    }
}
