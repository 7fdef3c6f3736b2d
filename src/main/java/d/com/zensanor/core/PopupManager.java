/*
 * Keeps one global popup in static fields. show stores a title, an optional message and a tick
 * count, and marks the popup active. tick counts down once per call and resets everything at zero.
 * draw paints a centered panel while the popup is active, and the layout depends on whether the
 * shown flag or a message is set.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.App;

public final class PopupManager
{
    private static String title;
    private static String message;
    public static boolean active;
    public static boolean shown;
    private static int remaining;
    
    /**
     * A null title leaves the current popup as it is; otherwise the new values replace the old
     * ones. A duration of 0 keeps the popup active until reset or clears is called, because tick
     * only counts down from positive values.
     */
    public static void show(final String title, final String message, final int duration) {
        if (title != null) {
            PopupManager.active = true;
            PopupManager.title = title;
            PopupManager.message = message;
            PopupManager.remaining = duration;
        }
    }
    
    public static void showDefault() {
        show(ChatStatus.defaultStatus, null, 1000);
        PopupManager.shown = true;
    }
    
    public static void draw(final Canvas canvas) {
        if (PopupManager.active) {
            // Popups not flagged shown always draw. Flagged ones draw only once the countdown is
            // at most 4990, which a 1000-tick showDefault popup meets at once.
            if (!PopupManager.shown || PopupManager.remaining <= 4990) {
                final int x = 10;
                final int y = 10;
                final int width = 75;
                final int height = 55;
                // The left edge centerX - 75 plus a width of 150 puts the panel's middle on
                // centerX; x is used as the top.
                ChatPanelUpdater.drawPanel(App.centerX - width, x, width * 2, height, canvas);
                if (PopupManager.shown) {
                    App.drawLabel(App.centerX - Renderers.font.measure(PopupManager.title) / 2 - 10, y + 28, canvas);
                    Renderers.font.drawText(canvas, PopupManager.title, App.centerX + width / 15, y + 21, 2);
                }
                else if (PopupManager.message != null) {
                    Renderers.font.drawText(canvas, PopupManager.title, App.centerX, y + 13, 2);
                    Renderers.subtitle.drawText(canvas, PopupManager.message, App.centerX, y + 30, 2);
                }
                else {
                    Renderers.font.drawText(canvas, PopupManager.title, App.centerX, y + 21, 2);
                }
            }
        }
    }
    
    public static void tick() {
        if (PopupManager.remaining > 0) {
            --PopupManager.remaining;
            if (PopupManager.remaining == 0) {
                reset();
            }
        }
    }
    
    /**
     * Unlike clears, this sets the title to an empty string, not null.
     */
    public static void reset() {
        PopupManager.title = "";
        PopupManager.message = null;
        PopupManager.shown = false;
        PopupManager.remaining = 0;
        PopupManager.active = false;
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
         PopupManager.active = false;
         PopupManager.title = null;
         PopupManager.message = null;
         PopupManager.remaining = 0;
         PopupManager.shown = false;
    }
    
    static {
        // The class registers itself under id 99 when it is first loaded.
        Static.regClass(99);
        cinitclone();
    }
}
