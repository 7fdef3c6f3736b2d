/*
 * A singleton whose begin ends the round and then closes the screens stacked above the map screen.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

/** The ship has flown off the screen: the ride is over and the map shows. */
public final class TransitionManager {
    private static final TransitionManager instance = new TransitionManager();

    public static TransitionManager getInstance() {
        return instance;
    }

    public void begin() {
        Main.endRound();
        // This is skipped when no map screen exists, so closeAbove is never given null.
        if (GameScreen.getInstance() != null) {
            Game.screens.closeAbove(GameScreen.getInstance());
        }
    }
}
