/*
 * Keeps the shared list of popups. updateAll runs them from last to first, and paintAll draws them
 * from first to last so later popups cover earlier ones. focused returns GameWorld.activePopup
 * only when it is a NewsEntry still in the list, and null otherwise.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.Canvas;

import java.util.Vector;

/** A popup over the game: each one is updated every step and drawn over the screen. */
public abstract class Widget {
    public static Vector widgets = new Vector();
    public static Vector focusedWidgets = new Vector();

    public abstract void update();

    public abstract void paint(Canvas g);

    /** The popup that takes the input: the one shown last. */
    public static NewsEntry focused() {
        return GameWorld.activePopup instanceof NewsEntry && widgets.contains(GameWorld.activePopup)
                ? (NewsEntry) GameWorld.activePopup : null;
    }

    public static void updateAll() {
        // Walking backwards and rechecking the size lets an update remove popups without the loop
        // skipping one or reading past the end.
        for (int i = widgets.size() - 1; i >= 0; i--) {
            if (i < widgets.size()) {
                ((Widget) widgets.elementAt(i)).update();
            }
        }
    }

    public static void paintAll(Canvas g) {
        for (int i = 0; i < widgets.size(); i++) {
            ((Widget) widgets.elementAt(i)).paint(g);
        }
    }

    public static void clears() {
        // New vectors replace the old ones rather than emptying them, so code still holding an old
        // vector keeps its contents.
        widgets = new Vector();
        focusedWidgets = new Vector();
    }
}
