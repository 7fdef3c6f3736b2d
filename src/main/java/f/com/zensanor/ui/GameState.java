/*
 * Holds the session-wide input mode and a GameState that is made lazily. Each current() call
 * refreshes its connection from Session.current(), and player() forwards to Player.getMaster().
 */
package f.com.zensanor.ui;

import f.com.zensanor.game.Player;

/** The live game session and the own character, as the mod and the item list reach them. */
public class GameState {

    /** Input mode of the server's input dialog; 3 and 5 edit a single field through the chat panel. */
    public static int mode;

    /**
     * Made by getInstance() on first use and dropped by clears(), so a new run starts from a fresh
     * object.
     */
    private static GameState instance;

    public Session connection;
    /** The display level used when the mod server asks for the default (-1). */
    public int defaultLevel = Graphics.zoomLevel;

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static GameState current() {
        GameState state = getInstance();
        // Read again on every call, so connection follows what Session.current() returns now, not
        // the value at creation.
        state.connection = Session.current();
        return state;
    }

    /** The own character. */
    public static Player player() {
        return Player.getMaster();
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        mode = 0;
        // The next getInstance() builds a new object, whose defaultLevel takes Graphics.zoomLevel
        // as it stands at that moment.
        instance = null;
    }
}
