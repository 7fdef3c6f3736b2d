/*
 * Hands out the shared game session from Client.getInstance.
 */
package d.com.zensanor.core;

/** Moves and key presses go through the game session. */
public final class Output {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
