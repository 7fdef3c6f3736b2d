/*
 * A one-frame queue of sprite draws, plus shared font and flag fields. schedule can be called
 * during the update, and the queued draws appear on the next drawScheduled.
 */
package f.com.zensanor.ui;

import java.util.Vector;

/**
 * The countdown box's fonts, and the sprite draws queued for the next frame. dirty asks for a full
 * redraw of the map.
 */
public final class Renderer {
    public static Element font = Fonts.writer;
    public static Element text = Fonts.writer;
    public static Element color = Element.element;
    public static Element alignment = Fonts.outline;
    public static boolean dirty;

    private static final Vector scheduled = new Vector();

    public static void schedule(int sprite, int x, int y, int anchor) {
        // Each entry stores sprite, x, y and anchor in that order; drawScheduled reads them back
        // by the same indexes.
        scheduled.addElement(new int[] {sprite, x, y, anchor});
    }

    public static void drawScheduled(Graphics g) {
        for (int i = 0; i < scheduled.size(); i++) {
            int[] s = (int[]) scheduled.elementAt(i);
            Sprites.draw(g, s[0], s[1], s[2], s[3], Palette.textColor);
        }
        // Emptying the queue after drawing means each scheduled sprite shows in exactly one frame.
        scheduled.removeAllElements();
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        dirty = false;
        // Any draws still queued from the last run are dropped as well.
        scheduled.removeAllElements();
    }
}
