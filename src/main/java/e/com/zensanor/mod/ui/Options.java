package e.com.zensanor.mod.ui;

/** True once the server has sent the partner's stats, so the overlay has something to show. */
public final class Options {
    public static boolean showInfo;

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        showInfo = false;
    }
}
