/*
 * Hands out the shared game session from Client.getInstance.
 */
package d.com.zensanor.game;

/** The auto tasks' requests go through the game session. */
public final class Client {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
