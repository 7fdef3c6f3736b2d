/*
 * Shows one on-screen notice at a time through static state shared by all callers. show() stores a
 * non-null message with a tick count, tick() counts it down and clears everything on reaching
 * zero, and draw() paints a centered panel while it is active. start() adds the shown flag, which
 * draws the text beside a label instead of as a title layout.
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.main.Game;

public final class NoticeManager {
    public static boolean active;
    private static String text;
    private static String title;
    private static int timer;
    public static boolean shown;

    public static void show(String message, String subtitle, int timeInTicks) {
        if (message != null) {
            active = true;
            text = message;
            title = subtitle;
            timer = timeInTicks;
        }
    }

    public static void start() {
        NoticeManager.show(Texts.savedText, null, 1000);
        shown = true;
    }

    public static void draw(Canvas g) {
        if (!active) {
            return;
        }
        // With shown set, the panel appears only once the timer is at or below 4990.
        if (!shown || timer <= 4990) {
            Painter2.draw(Game.centerX - 75, 10, 150, 55, g);
            if (shown) {
                int x = (Game.centerX - Fonts.normal.width(text) / 2 - 10);
                Game.drawLabel(x, 38, g);
                Fonts.normal.draw(g, text, Game.centerX + 5, 31, 2);
            } else if (title != null) {
                Fonts.normal.draw(g, text, Game.centerX, 23, 2);
                Fonts.bold.draw(g, title, Game.centerX, 40, 2);
            } else {
                Fonts.normal.draw(g, text, Game.centerX, 31, 2);
            }
        }
    }

    public static void tick() {
        // A timer of zero or less is never decremented, so such a notice stays until reset() or
        // clears() runs.
        if (timer > 0 && --timer == 0) {
            NoticeManager.reset();
        }
    }

    public static void reset() {
        text = "";
        title = null;
        shown = false;
        timer = 0;
        active = false;
    }

    public static void cinitclone() {
    }

    /**
     * Unlike reset(), this leaves text null rather than empty.
     */
    public static void clears(){
        active = false;
        text = null;
        title = null;
        timer = 0;
        shown = false;
    }
    static{
        Static.regClass(99);
        NoticeManager.cinitclone();
    }
}
