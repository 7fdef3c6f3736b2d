package d.com.zensanor.core;

import d.com.zensanor.main.Main;

import java.util.Vector;

/** Asks for a paint, and keeps the sprite draws queued for the next one. */
public final class Renderer {
    private static final Vector queued = new Vector();

    public static void invalidate() {
        if (Main.instance != null) {
            Main.instance.repaint();
        }
    }

    /** Sprite frame at x, y: drawn with the next paint of the map. */
    public static void draw(int sprite, int frame, int y, int anchor) {
        queued.addElement(new int[] {sprite, frame, y, anchor});
    }

    public static void paint(Canvas g) {
        for (int i = 0; i < queued.size(); i++) {
            int[] q = (int[]) queued.elementAt(i);
            g.setColor(0xffffff);
            g.fillRect(q[1], q[2], 2, 2);
        }
        queued.removeAllElements();
    }
}
