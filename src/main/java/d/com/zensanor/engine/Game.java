/*
 * Hands out the shared game session from Client.getInstance.
 */
package d.com.zensanor.engine;

/** The mod menu's friends, zone and flag requests go through the game session. */
public final class Game {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
