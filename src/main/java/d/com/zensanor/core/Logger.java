/*
 * Hands out the game session singleton from Client.getInstance.
 */
package d.com.zensanor.core;

/** The item list's pick goes through the game session. */
public final class Logger {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
