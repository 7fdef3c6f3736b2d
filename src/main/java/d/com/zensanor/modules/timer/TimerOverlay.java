/*
 * Drawing the overlay's elapsed-time labels and polling its timer engines. Loading the class
 * registers it and sets enabled along with ten false flags. pollEngines, called from every step,
 * refreshes each flagged, unpaused engine at most once a second, and only while ready is set, the
 * map screen is on top and the longest timer has polls left. clears turns everything off.
 */
package d.com.zensanor.modules.timer;

import d.Static;
import d.com.zensanor.modules.Checker;
import d.com.zensanor.core.Engines;
import d.com.zensanor.core.TimerLabel;
import d.com.zensanor.core.Engine;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.Timers;

public class TimerOverlay {
    static {
        Static.regClass(55);
        cinitclone();
    }

    public static boolean enabled;
    public static boolean[] flags;
    private static long lastPollTime;
    public static boolean ready;

    public static void drawTimer(Canvas canvas,
            int x, int y, long initialTime, int currentTime) {
        // When enabled is false, nothing is drawn.
        if (enabled) {
            // Whole seconds, so 2500 ms shows as "2".
            int elapsedTime =
                    (int) ((currentTime - initialTime) / 1000L);
            String timeText;
            if (elapsedTime > 0) {
                timeText = String.valueOf(elapsedTime);
            } else {
                // Under one second the text shows hundredths instead, so 450 ms shows as "0.45".
                long hundredths = (currentTime - initialTime) / 10L;
                // Under ten hundredths, an extra zero keeps two digits: 70 ms gives 7, shown as
                // "0.07".
                timeText = (hundredths < 10 ? "0.0" : "0.") + hundredths;
            }
            // Drawn one pixel right of and five pixels above the given point, with TimerLabel's
            // shared font, anchor and outline.
            TimerLabel.font.drawString(canvas,
                    timeText,
                    x + 1,
                    y - 5,
                    TimerLabel.anchor,
                    TimerLabel.outline);
        }
    }

    // Updates every flagged, non-paused engine at most once per second.
    public static void pollEngines() {
        // Returns at once when the overlay is off, another screen is on top, or the longest timer
        // has no polls left.
        if (!ready
                || Checker.isRunning()
                || Timers.getMaxTimer().pollCount <= 0) {
            return;
        }
        try {
            // The interval counts from the end of the previous pass because lastPollTime is
            // stamped after the loop. An exception skips the stamp, so the next call retries at
            // once.
            if (System.currentTimeMillis() - lastPollTime > 1000L) {
                int count = 0;
                // flags and Engines.engines share indexes, one slot per engine.
                while (count < flags.length) {
                    Engine engine;
                    // Each flagged slot is skipped when it has no engine or its engine is paused.
                    if (flags[count]
                            && (engine = Engines.engines[count]) != null
                            && !engine.paused) {
                        Engines.getController().update(engine, true);
                    }
                    count++;
                }
                lastPollTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ten flags, so engines at index 10 or higher are never polled.
     */
    public static void cinitclone() {
        enabled = true;
        flags = new boolean[10];
    }

    public static void clears() {
        // With ready false, pollEngines returns before reading the nulled flags.
        enabled = false;
        flags = null;
        lastPollTime = 0L;
        ready = false;
    }
}
