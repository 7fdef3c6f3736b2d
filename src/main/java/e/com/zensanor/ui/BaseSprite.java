/*
 * Drives the global list of bubbles once per game step. updateAll lets the last-added bubble read
 * input, then updates each bubble still listed. paintAll draws them in list order, so later ones
 * land on top. Both walk a snapshot taken under the list's lock.
 */
package e.com.zensanor.ui;

import java.util.Vector;

/** Base of the bubbles that the game loop updates and paints each step. */
public abstract class BaseSprite {
    /** Bubbles updated and painted each step, in the order they were added. */
    public static Vector sprites = new Vector();
    /** Bubbles kept apart from the painted ones; a bubble leaves both when it goes. */
    public static Vector bubbles = new Vector();

    public abstract void update();

    public abstract void paint(Canvas g);

    /** The step's keys and taps, for the bubble on top. */
    public void moveSlide() {
    }

    public void onEvent(int id, Object data) {
        keyEvent(id, data);
    }

    public void keyEvent(int id, Object data) {
    }

    public static void updateAll() {
        // A bubble may remove itself while it updates, so walk a copy.
        BaseSprite[] list = snapshot();
        if (list.length > 0) {
            // Only the last bubble, the one painted over all the others, gets the step's keys and
            // taps.
            list[list.length - 1].moveSlide();
        }
        for (int i = 0; i < list.length; i++) {
            // One that its keys closed, or the MIDlet's end removed, is not updated any more.
            if (sprites.contains(list[i])) {
                list[i].update();
            }
        }
    }

    public static void paintAll(Canvas g) {
        BaseSprite[] list = snapshot();
        for (int i = 0; i < list.length; i++) {
            list[i].paint(g);
        }
    }

    private static BaseSprite[] snapshot() {
        // Holding the lock across size and copyInto stops another thread from resizing the Vector
        // between the two calls, which would overflow the array or leave nulls in it.
        synchronized (sprites) {
            BaseSprite[] list = new BaseSprite[sprites.size()];
            sprites.copyInto(list);
            return list;
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        sprites.removeAllElements();
        bubbles.removeAllElements();
    }
}
