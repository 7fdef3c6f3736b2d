/*
 * Draws elapsed-time text beside cooldown icons and loads, at most once a second, any not yet
 * loaded bank whose slot has its flag set. cinitclone turns drawing on with ten flags, and clears
 * empties everything. refresh only works while running is true, a game is loaded and the own
 * character's id is positive; enabled governs draw alone.
 */
package c.com.zensanor.client.Scroller;

import c.Static;
import c.com.zensanor.client.Game;
import c.com.zensanor.engine.Bank;
import c.com.zensanor.engine.Banks;
import c.com.zensanor.core.Context;
import c.com.zensanor.engine.Fonts;
import c.com.zensanor.core.Graphics;

public class CooldownTimers {

    public static boolean enabled;
    public static boolean[] flags;
    private static long lastRefresh;
    public static boolean running;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        enabled = true;
        // Ten flags, so refresh only looks at Banks.slots 0 to 9.
        flags = new boolean[10];
    }

    public static void clears() {
        enabled = false;
        // running is cleared too, so refresh returns before it reaches the null flags array.
        flags = null;
        lastRefresh = 0L;
        running = false;
    }

    public static void draw(Graphics graphics, int x, int y, long startTime, int now) {
        if (CooldownTimers.enabled) {
            // Integer division truncates: a difference of 2500 shows "2".
            int seconds = (int) ((now - startTime) / 1000L);
            String text;
            // Below 1000 the seconds are 0 and the else branch writes hundredths; under 100 it
            // pads a zero, so 50 gives "0.0" plus 5, that is "0.05".
            if (seconds > 0) {
                text = String.valueOf(seconds);
                // At least one whole second
            } else {
                // Under one second the difference shows as hundredths: 450 gives "0.45".
                text = "0." + ((now - startTime) < 100L ? "0" : "") + (now - startTime) / 10L;
                // Less than one second
            }
            // The text sits one pixel right of x and five above y, in the small font over its
            // shadow.
            Fonts.small.drawString(graphics, text, x + 1, y - 5, Fonts.textColor, Fonts.shadowColor);
        }
    }

    public static void refresh() {
        if (!CooldownTimers.running) {
            return;
        }
        if (!Game.isLoading()) {
            // An id of 0 or below means there is no own character yet, and nothing is loaded.
            if (Context.getInstance().id > 0) {
                try {
                    if (System.currentTimeMillis() - CooldownTimers.lastRefresh > 1000) { // at most once per second
                        // Each flag index picks the bank slot with the same index.
                        for (int x = 0; x < CooldownTimers.flags.length; x++) {
                            if (CooldownTimers.flags[x]) {
                                Bank bank = Banks.slots[x];
                                // A null slot or one already loaded is skipped, so repeated passes
                                // do not load a loaded bank again.
                                if (bank != null && !bank.loaded) {
                                    Banks.getManager().load(bank, true);
                                }
                            }
                        }
                        // Stamped only after a full pass, so a pass cut short by an exception is
                        // retried on the next call instead of a second later.
                        CooldownTimers.lastRefresh = System.currentTimeMillis();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

}
