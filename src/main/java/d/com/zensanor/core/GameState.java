/*
 * Static image numbers plus one replaceable instance whose notice holds the box shown now.
 */
package d.com.zensanor.core;

/** The countdown box's button images and the box shown now (lastKeys().notice). */
public final class GameState {
    public static int buttonImage = 0;
    public static int buttonAltImage = 1;
    private static GameState last = new GameState();

    public Object notice;

    public static GameState lastKeys() {
        return last;
    }

    /**
     * A new instance has a null notice; references to the old instance still see the old box.
     */
    public static void clears() {
        last = new GameState();
    }
}
