/*
 * A single shared chat sink. post adds a line of type 0, and addMessage hands text and type to
 * Game.scene.addLine. While no scene exists, addMessage prints the text to standard output
 * instead.
 */
package e.com.zensanor.app;

import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Game;

/** Lines for the game's chat history, shown by the in-game screen. */
public final class Chat {
    private static final Chat instance = new Chat();

    public static Chat getInstance() {
        return instance;
    }

    public void post(String text) {
        addMessage(text, 0);
    }

    /** The auto tasks' and the mod connection's threads post too; the lock keeps the step's walk whole. */
    public void addMessage(String text, int type) {
        // Locking on Main.class holds off every other block synchronized on Main.class while one
        // line is added.
        synchronized (Main.class) {
            if (Game.scene != null) {
                Game.scene.addLine(text, type);
            } else {
                System.out.println(text);
            }
        }
    }
}
