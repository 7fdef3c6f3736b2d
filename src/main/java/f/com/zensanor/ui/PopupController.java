/*
 * Keeps one global popup in static fields: show stores text and a countdown, tick decrements it
 * and clears all state at zero, and paint draws the box and text only while active.
 */
package f.com.zensanor.ui;

import f.Static;
import f.com.zensanor.main.App;

public final class PopupController {

    public static boolean active;
    public static boolean shown;
    private static String message;
    private static String caption;
    private static int timeout;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void clears () {
        active = false;
        message = null;
        caption = null;
        timeout = 0;
        shown = false;
    }

    public static void show (String title, String subtitle, int duration) {
        // A null title is ignored, keeping any current popup.
        if (title != null) {
            active = true;
            message = title;
            caption = subtitle;
            timeout = duration;
        }
    }

    public static void show () {
        show(Labels.defaultMessage, null, 1000);
        // Set after the call because show with arguments never changes shown; it switches paint to
        // the header layout.
        shown = true;
    }

    public static void paint (Graphics g) {
        // While shown, nothing is drawn until the countdown falls to 4990 or less; the default
        // 1000 already does.
        if (active && (!shown || timeout <= 4990)) {
            BoxRenderer.draw(App.width - 75, 10, 150, 55, g);
            if (shown) {
                App.drawHeader(App.width - Hud.renderer.measure(message) / 2 - 10, 38, g);
                Hud.renderer.drawText(g, message, App.width + 5, 31, 2);
            } else if (caption != null) {
                Hud.renderer.drawText(g, message, App.width, 23, 2);
                Hud.textInput.drawText(g, caption, App.width, 40, 2);
            } else {
                Hud.renderer.drawText(g, message, App.width, 31, 2);
            }
        }
    }

    public static void tick () {
        // Zero means no countdown; duration 3 clears the popup on the third tick.
        if (timeout > 0 && --timeout == 0) {
            reset();
        }
    }

    public static void reset() {
        shown = false;
        message = "";
        timeout = 0;
        caption = null;
        active = false;
    }

    public static void cinitclone() {
    }
}
