/*
 * land ends ship travel: it reports the goal to Game, clears Game's loading flag, then pops every
 * scene above the bottom one, calling onStop on each after removal.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.Game;
import b.com.zensanor.ui.Navigator;

/** The arrival of the ship travel screen. */
public final class ShipArrival {
    private static final ShipArrival instance = new ShipArrival();

    public static ShipArrival getInstance() {
        return instance;
    }

    /** The ship has landed: the travel screen and its question give way to the game. */
    public void land() {
        Game.onGoalReached();
        Game.loading = false;
        while (Navigator.scenes.size() > 1) {
            ((BaseScene) Navigator.scenes.pop()).onStop();
        }
    }
}
