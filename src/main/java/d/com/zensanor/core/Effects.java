/*
 * Keeps every live effect in one shared list and draws each one as a growing white ellipse. Each
 * effect is removed after its eighth drawn frame.
 */
package d.com.zensanor.core;

import java.util.Vector;

/** The short effects on the map, such as the puff where a card lands. */
public final class Effects {
    private static final Vector effects = new Vector();

    public static void add(Effect e) {
        effects.addElement(e);
    }

    /** Draws each effect in map coordinates, and drops those that have run their frames. */
    public static void paint(Canvas g) {
        // Walks backwards, so removeElementAt(i) does not skip the element that follows.
        for (int i = effects.size() - 1; i >= 0; i--) {
            Effect e = (Effect) effects.elementAt(i);
            // Frames 1 to 8 are drawn; the ninth paint removes the effect.
            if (++e.frame > 8) {
                effects.removeElementAt(i);
                continue;
            }
            g.setColor(0xffffff);
            // At frame 3 the ellipse is 12 by 6 pixels, centred on x, y.
            g.getNative().drawArc(e.x - e.frame * 2, e.y - e.frame, e.frame * 4, e.frame * 2, 0, 360);
        }
    }
}
