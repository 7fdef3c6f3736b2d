/*
 * Hands out the shared game session from Client.getInstance.
 */
package d.com.zensanor.core;

/** The mini-game's requests go through the game session. */
public final class Network {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
