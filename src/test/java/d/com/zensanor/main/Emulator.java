/*
 * Binds the shared lib.Emulator harness to this copy. start launches GameMidlet with
 * Main.frameCount as the counter of loop steps. startInGame also calls sendOwnStats, but only
 * while GameScreen is not yet in the game.
 */
package d.com.zensanor.main;

import d.com.zensanor.ui.GameScreen;

/** Copy d in the shared harness: its MIDlet, its loop's steps and its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        start(GameMidlet.class.getName(), () -> Main.frameCount);
    }

    /** Starts the MIDlet, and takes it into the game unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        if (!GameScreen.inGame()) {
            sendOwnStats();
        }
    }
}
