/*
 * Shared camera values: MapItem culls against xs and ys and fills a rect of baseX by baseY at
 * them; instance returns the one Layout.
 */
package b.com.zensanor.core;

/** The camera: the map point at the screen's top left, and the view's size. */
public final class Layout {
    public static int xs, ys, baseX, baseY;
    private static final Layout state = new Layout();

    /** The map's zoom width in tiles; 110 and more hide the widest items. */
    public int width;

    public static Layout instance() {
        return state;
    }
}
