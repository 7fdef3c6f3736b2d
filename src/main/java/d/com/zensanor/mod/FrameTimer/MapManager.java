/*
 * Hands back the shared Client, so MapManager.getInstance().loadMap() is a call on the session
 * itself.
 */
package d.com.zensanor.mod.FrameTimer;

/** The mod menu's Load Map goes through the game session. */
public final class MapManager {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
