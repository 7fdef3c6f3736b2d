package d.com.zensanor.ui;

/** locked: the game is on, so the icon at the right edge is the mod menu's, not the config's. */
public final class Hud {
    public static boolean locked;

    /** The paced keep-alive goes through the game session. */
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
