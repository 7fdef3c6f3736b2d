/*
 * Static flags and one shared instance track which bubble holds input and what the player has in
 * focus; clears puts all three back to empty for a new run.
 */
package e.com.zensanor.ui;

/** Which bubble holds the game's input. */
public final class GameState {
    private static final GameState instance = new GameState();

    /** A bubble is up and the game takes no input. */
    public static boolean paused;
    /** The bubble that bubbles bound to a speaker give way to. */
    public static ChatBubble popup;

    /** The world object the player has in focus. */
    public Object focus;

    public static GameState instance() {
        return instance;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        paused = false;
        popup = null;
        instance.focus = null;
    }
}
