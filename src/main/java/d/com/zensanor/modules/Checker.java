/*
 * True whenever the top of the screen stack is any object other than the map screen's instance.
 */
package d.com.zensanor.modules;

import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

public final class Checker {
    /** A screen other than the map runs (the ship's ride, a dialog...). */
    public static boolean isRunning() {
        return Game.screens.top() != GameScreen.getInstance();
    }
}
