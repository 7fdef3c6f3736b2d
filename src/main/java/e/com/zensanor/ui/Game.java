/*
 * Holds the in-game screen and one shared Game object whose button fields mirror the notice that
 * covers the screen. instance() refills that object from Main.currentBanner on every call, while
 * getInstance returns it as last filled.
 */
package e.com.zensanor.ui;

/**
 * The game's screen state: scene is the in-game screen, instance() the keys of the notice that
 * covers it, newsTicker the countdown box over the map.
 */
public final class Game {
    public static Scene scene;
    /** The faces of the countdown box's button: plain and pressed, by image id. */
    public static int defaultFace = 0;
    public static int defaultPressedFace = 1;

    private static final Game instance = new Game();

    public NewsTicker newsTicker;
    public Button menu;
    public Button panel;
    public Button dialog;
    public boolean visible;
    public boolean shown;

    public static Game getInstance() {
        return instance;
    }

    public static Game instance() {
        Notice notice = e.com.zensanor.main.Main.currentBanner;
        // With no notice, both flags go false and all three buttons become null, so a caller never
        // sees the buttons of a notice that is gone.
        instance.visible = instance.shown = notice != null;
        instance.menu = notice == null ? null : notice.top;
        instance.panel = notice == null ? null : notice.left;
        instance.dialog = notice == null ? null : notice.right;
        return instance;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        scene = null;
        instance.newsTicker = null;
    }
}
