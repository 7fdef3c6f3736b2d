/*
 * A single shared instance whose send calls Game.dismiss first and then Scene.closeAll.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.Game;
import c.com.zensanor.ui.Scene;

/** Tells the game that the ship has flown off the screen: the ride is over and the map shows. */
public final class Sender {
    private static final Sender instance = new Sender();

    public static Sender getInstance() {
        return instance;
    }

    public void send() {
        Game.dismiss();
        Scene.closeAll();
    }
}
