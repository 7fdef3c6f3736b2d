/*
 * Static popup and modal state, reset by clears, plus one shared instance.
 */
package d.com.zensanor.ui;

/** The popup shown last, and whether a dialog holds the game. */
public final class GameWorld {
    public static Object activePopup;
    public static boolean modalOpen;
    private static final GameWorld instance = new GameWorld();
    /**
     * Bound once, when the instance is built; after GameScreen.clears replaces the hud, it still
     * refers to the earlier hud's Unit.
     */
    public Unit player = GameScreen.hud.world.player;

    public static GameWorld getInstance() {
        return instance;
    }

    public static void clears() {
        activePopup = null;
        modalOpen = false;
    }
}
