/*
 * Checks a button for a tap and records the tapped button's id in lastTouched.
 */
package d.com.zensanor.ui;

public final class TouchInput {
    /** The soft key last pressed by a tap, -1 once acted on. */
    public static int lastTouched = -1;

    /**
     * A null or untapped button returns false and leaves lastTouched as it was.
     */
    public static boolean isClicked(Button b) {
        if (b != null && b.tapped()) {
            lastTouched = b.id;
            return true;
        }
        return false;
    }
}
