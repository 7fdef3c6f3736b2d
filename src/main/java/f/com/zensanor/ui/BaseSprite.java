/*
 * Keeps two static sprite lists and drives them for the game loop through updateAll and paintAll,
 * each walking popups before widgets. Both walk a copy taken under the Vector's lock, so a sprite
 * may add or remove itself or others during update or draw without disturbing the walk. Such
 * changes show from the next call on.
 */
package f.com.zensanor.ui;

import java.util.Vector;

/** Base of the on-screen popups that the game loop updates and paints each step. */
public abstract class BaseSprite {
    /** Popups updated and painted each step, in the order they were added. */
    public static Vector popups = new Vector();
    /** A second layer, updated and painted after popups. */
    public static Vector widgets = new Vector();

    public abstract void update();

    public abstract void draw(Graphics g);

    public static void updateAll() {
        // A popup may remove itself while it updates, so walk a copy.
        BaseSprite[] list = snapshot(popups);
        for (int i = 0; i < list.length; i++) {
            list[i].update();
        }
        list = snapshot(widgets);
        for (int i = 0; i < list.length; i++) {
            list[i].update();
        }
    }

    public static void paintAll(Graphics g) {
        BaseSprite[] list = snapshot(popups);
        for (int i = 0; i < list.length; i++) {
            list[i].draw(g);
        }
        list = snapshot(widgets);
        for (int i = 0; i < list.length; i++) {
            list[i].draw(g);
        }
    }

    private static BaseSprite[] snapshot(Vector v) {
        synchronized (v) {
            // Size and copy happen in one synchronized block, so an element added between them
            // cannot overflow the array that copyInto fills.
            BaseSprite[] list = new BaseSprite[v.size()];
            v.copyInto(list);
            return list;
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        popups.removeAllElements();
        widgets.removeAllElements();
    }
}
