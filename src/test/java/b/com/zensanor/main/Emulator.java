/*
 * Binds the shared lib.Emulator to copy b. start names GameMidlet and hands over a reader of
 * Main.frameCount, startInGame adds the way into the game, and shows searches the strings the
 * canvas paints.
 */
package b.com.zensanor.main;

import lib.Painted;

import java.util.List;

/** Copy b in the shared harness: its MIDlet, its loop's steps and its way into the game. */
public final class Emulator extends lib.Emulator {

    public static void start() throws Exception {
        start(GameMidlet.class.getName(), () -> Main.frameCount);
    }

    /** Starts the MIDlet, and takes it into the game unless it is there already. */
    public static void startInGame() throws Exception {
        start();
        // Skipped when a GameScreen already exists; otherwise the player's own stats and three
        // loop steps bring one up.
        if (GameScreen.instance == null) {
            sendOwnStats();
            steps(3);
        }
    }

    /** Whether the canvas now draws a string that contains part. */
    public static boolean shows(String part) {
        List<String> texts = Painted.texts();
        // A match on part of a string is enough, and an empty list gives false.
        for (String s : texts) {
            if (s.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
