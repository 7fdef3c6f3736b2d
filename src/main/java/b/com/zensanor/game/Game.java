/*
 * Routes short game notices to the Announcer and gives the auto tasks the local player.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.Announcer;
import b.com.zensanor.core.ClientAccess;

/** The game's notices over the map, and the player the auto tasks look at. */
public final class Game {
    public static final Game notifier = new Game();

    /** A short notice in the top box; type 0 is the only one this copy shows. */
    public void show(String text, int type) {
        // The type is not read: every notice goes to the Announcer with no subtitle and the same
        // value 50.
        Announcer.set(text, null, 50);
    }

    public static ClientAccess getPlayer() {
        return ClientAccess.getLocal();
    }
}
