/*
 * Keeps one announcement in static state, shared by every caller. set stores the text, an optional
 * label and a tick count. tick counts that down and calls reset when it reaches zero, and draw
 * renders the announcement in a box while active is set. init posts Resources.title with ready
 * set, which draw shows in its own layout.
 */
package b.com.zensanor.core;

import b.Static;
import b.com.zensanor.main.App;

public final class Announcer
{

    public static boolean active;
    private static String text, label;
    private static int timer;
    public static boolean ready;

    static {
        Static.regClass(99);
        cinitclone();
    }

    /**
     * A null text is ignored, so the current announcement stays. A duration of zero or less keeps
     * it active until reset or clears runs, because tick only counts down positive timers.
     */
    public static void set(String newText, String newLabel, int duration)
    {
        if (newText == null) {
            return;
        }
        active = true;
        text = newText;
        label = newLabel;
        timer = duration;
    }

    public static void init() {
        set(Resources.title, null, 1000);
        ready = true;
    }

    /**
     * Ready announcements get a heading to the left of the text at y 31. Otherwise a label moves
     * the text up to y 23 and draws the label at y 40. Without a label, the text alone sits at y
     * 31.
     */
    public static void draw(Canvas c) {
        // A ready announcement is only shown once the first ten ticks of its timer have passed.
        if ((active) && ((!ready) || (timer <= 4990))) {
            BoxDrawer.draw(App.panelWidth - 75, 10, 150, 55, c);
            if (ready) {
                App.drawHeading(App.panelWidth - TextRenderer.labels.width(text) / 2 - 10, 38, c);
                TextRenderer.labels.draw(c, text, App.panelWidth + 5, 31, 2);
            } else if (label != null) {
                TextRenderer.labels.draw(c, text, App.panelWidth, 23, 2);
                TextRenderer.commands.draw(c, label, App.panelWidth, 40, 2);
            } else {
                TextRenderer.labels.draw(c, text, App.panelWidth, 31, 2);
            }
        }
    }

    /**
     * Meant to be called once per frame. For example, a duration of 3 reaches zero on the third
     * call, which triggers reset.
     */
    public static void tick() {
        if (timer > 0) {
            --timer;
            if (timer == 0) {
                reset();
            }
        }
    }

    /**
     * Leaves text as an empty string, whereas clears sets it to null; both clear active and ready.
     */
    public static void reset() {
        text = "";
        label = null;
        ready = false;
        timer = 0;
        active = false;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        active = false;
        text = null;
        label = null;
        timer = 0;
        ready = false;
    }

}
