/*
 * Gives the ship screen one shared object to call when the ride ends; redraw closes Main's current
 * screen and then calls ScreenManager.closeToGame.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** The game as the ship screen tells it the ride is over. */
public final class GameHost {
    private static final GameHost game = new GameHost();

    public static GameHost getGame() {
        return game;
    }

    /** The ship has flown off the screen: the map shows again. */
    public void redraw() {
        Main.closeScreen();
        ScreenManager.closeToGame();
    }
}
