/*
 * isShown reports whether a button was tapped and records its id as pendingAction. A null button
 * counts as not tapped and leaves pendingAction as it was.
 */
package e.com.zensanor.ui;

/** Taps on the soft keys; pendingAction is the id of the last one, -1 once it has been acted on. */
public final class TouchInput {
    public static int pendingAction = -1;

    public static boolean isShown(Button button) {
        if (button != null && button.tapped()) {
            pendingAction = button.id;
            return true;
        }
        return false;
    }
}
