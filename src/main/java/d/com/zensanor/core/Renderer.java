/*
 * Queues draws from anywhere and paints them all on the next paint call. It then empties the
 * queue, so each draw shows only once.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;

import java.util.Vector;

/** Asks for a paint, and keeps the sprite draws queued for the next one. */
public final class Renderer {
    private static final Vector queued = new Vector();

    public static void invalidate() {
        // Before the canvas exists, there is nothing to repaint.
        if (Main.instance != null) {
            Main.instance.repaint();
        }
    }

    /** Sprite at x, y: drawn with the next paint of the map. Sprite 60 is a figure's shadow. */
    public static void draw(int sprite, int x, int y, int anchor) {
        queued.addElement(new int[] {sprite, x, y, anchor});
    }

    public static void paint(Canvas g) {
        for (int i = 0; i < queued.size(); i++) {
            int[] q = (int[]) queued.elementAt(i);
            g.setColor(SHADOW);
            // Each queued entry becomes a filled 12 by 4 ellipse with its bounding box at x, y.
            g.getNative().fillArc(q[1], q[2], 12, 4, 0, 360);
        }
        queued.removeAllElements();
    }

    public static final int SHADOW = 0x2f5a1f;
}
