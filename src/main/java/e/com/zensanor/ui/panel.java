/*
 * Static view rectangle shared by the map drawing code. lastKeys() always returns the same Keys
 * object, so a write to its value is seen by every caller.
 */
package e.com.zensanor.ui;

/** The part of the map in view: its top-left in map coordinates and its size. */
public final class panel {
    public static int rectX;
    public static int rectY;
    public static int rectWidth;
    public static int rectHeight;

    private static final Keys keys = new Keys();

    /** The keys the map items are shown by; value 110 and above hides item 279. */
    public static final class Keys {
        public int value;
    }

    public static Keys lastKeys() {
        return keys;
    }
}
