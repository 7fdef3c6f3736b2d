/*
 * Keeps a static list of Effect objects and paints them in map coordinates, shifting the graphics
 * by the scroll and Main.offsetY before and shifting back after. An effect is removed the first
 * time its paint reports that it has played out.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

import java.util.Vector;

/** The effects playing on the map; they end by themselves. */
public final class Effects {
    private static final Vector list = new Vector();

    public static void add(Effect effect) {
        list.addElement(effect);
    }

    /** Draws every effect over the map in view, and drops those that have played out. */
    public static void paint(Graphics g) {
        if (list.isEmpty()) {
            return;
        }
        g.translate(-Scene.scrollX, -Scene.scrollY + Main.offsetY);
        // Walking backward lets removeElementAt run without skipping the next element.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!((Effect) list.elementAt(i)).paint(g)) {
                list.removeElementAt(i);
            }
        }
        // Undoes the translate exactly, so later drawing is in screen coordinates again.
        g.translate(Scene.scrollX, Scene.scrollY - Main.offsetY);
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        list.removeAllElements();
    }
}
