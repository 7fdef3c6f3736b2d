/*
 * Keeps the view's static origin and size fields, and one shared instance whose level field
 * MapItem.draw reads.
 */
package c.com.zensanor.core;

/** The part of the map in view: its origin and size. */
public final class Layout {
    public static int xs;
    public static int ys;
    public static int baseX;
    public static int baseY;
    private static final Layout state = new Layout();

    /** The own character's level, which hides item 279 from 110 on. */
    public int level;

    public static Layout getState() {
        return state;
    }
}
