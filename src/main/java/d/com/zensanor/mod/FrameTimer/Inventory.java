package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.core.Client;

/** The mod menu's capsule and earring. */
public final class Inventory {
    public static void reset() {
        Client.getInstance().request(Client.USE_CAPSULE);
    }

    public static void refresh() {
        Client.getInstance().request(Client.USE_EARRING);
    }
}
