/*
 * Shared camera values and one shared Keys object, which getKeys hands to every caller.
 */
package d.com.zensanor.core;

/** The camera over the map: width and height are its x and y, x and y the size of the view. */
public final class Screen {
    public static int width, height, x, y;
    private static final Keys keys = new Keys();

    public static final class Keys {
        /** Items of the map. */
        public int count;
    }

    public static Keys getKeys() {
        return keys;
    }
}
