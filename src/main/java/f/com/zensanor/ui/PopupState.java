/*
 * Process-wide dialog state: two statics plus the holder field of one shared instance. clears
 * resets all three, so a restarted MIDlet starts with no blocking dialog, no active popup and
 * nothing in focus.
 */
package f.com.zensanor.ui;

/** Which dialog holds the game's input. */
public final class PopupState {
    private static final PopupState instance = new PopupState();

    /** A dialog is up and the game takes no input. */
    public static boolean blocking;
    /** The dialog popup that speaker-bound popups give way to. */
    public static ChatPopup activePopup;

    /** The world object the player has in focus; the scene sets it. */
    public Object holder;

    public static PopupState get() {
        return instance;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        blocking = false;
        activePopup = null;
        instance.holder = null;
    }
}
