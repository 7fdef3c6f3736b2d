/*
 * Lazily built singleton. addMessage passes a line to the in-game screen with code 0, or prints it
 * to standard output while no screen exists, so no line is dropped.
 */
package f.com.zensanor.client;

import f.com.zensanor.ui.Game;

/** Lines for the game's chat history, shown by the in-game screen. */
public class Chat {

    private static Chat instance;

    public static Chat getInstance() {
        if (instance == null) {
            instance = new Chat();
        }
        return instance;
    }

    public void addMessage(String text) {
        if (Game.screen != null) {
            Game.screen.showMessage(text, 0);
        } else {
            System.out.println(text);
        }
    }
}
