/*
 * Binds the shared emulator to this copy's MIDlet and frame counter, and gives the tests a start
 * that goes straight into the game.
 */
package c.com.zensanor.main;

/** Copy c in the shared harness: its MIDlet, its loop's steps and its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        start(GameMidlet.class.getName(), () -> Main.frame);
    }

    /** Starts the MIDlet and takes it into the game unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        // Sends the own stats only on a session that is not yet ready.
        if (!Game.session.ready) {
            sendOwnStats();
        }
        for (int i = 0; i < 40 && Game.activeToast != null; i++) {
            steps(5);
        }
    }
}
