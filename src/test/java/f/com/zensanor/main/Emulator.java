/*
 * Binds the shared harness to this client: it starts GameMidlet, counts loop steps by
 * Main.frameTick, and enters the game by sending the own character's stats.
 */
package f.com.zensanor.main;

/** Copy f in the shared harness: its MIDlet, its loop's steps and its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        // Main.frameTick is the counter the harness uses to see the loop step, for example in
        // steps and key.
        start(GameMidlet.class.getName(), () -> Main.frameTick);
        // Start always ends with mod(), which the tests use for the mod's own connection.
        mod();
    }

    /** Starts the MIDlet, and takes it into the game unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        // Tests that run one after another in the same VM may already find the game's scene
        // active.
        if (!f.com.zensanor.ui.Scene.active) {
            enterGame();
        }
    }

    /** The server sends the own character, which takes the client into the game. */
    public static void enterGame() throws Exception {
        sendOwnStats();
        // Entering the game is done once no popup remains; until then the loop runs 5 steps at a
        // time, and the test's timeout ends a popup that never closes.
        while (Main.activePopup != null) {
            steps(5);
        }
    }
}
