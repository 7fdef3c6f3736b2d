/*
 * A singleton whose show first calls Game.onLanded, then closes every screen above the in-game
 * screen so that the in-game screen runs again.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Game;

/** Tells the game that the ship has flown off the screen: the ride is over and the map shows. */
public final class Notifier {
    private static final Notifier instance = new Notifier();

    public static Notifier getInstance() {
        return instance;
    }

    public void show() {
        Game.onLanded();
        ScreenManager.closeAbove(Game.gameScreen);
    }
}
