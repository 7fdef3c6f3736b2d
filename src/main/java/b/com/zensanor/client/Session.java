/*
 * Reports whether a map change is under way by reading the loading flag kept in Main.
 */
package b.com.zensanor.client;

import b.com.zensanor.main.Main;

/** The state of the game's connection to its map. */
public final class Session {
    /** A map change is under way (the ship is travelling), so the map is not in view. */
    public static boolean isLoading() {
        return Main.loading;
    }
}
