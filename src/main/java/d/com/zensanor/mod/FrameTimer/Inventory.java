/*
 * Sends the mod menu's capsule and earring requests straight to the shared Client, with no check
 * and no result.
 */
package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.core.Client;

/** The mod menu's capsule and earring. */
public final class Inventory {
    public static void useCapsule() {
        Client.getInstance().request(Client.USE_CAPSULE);
    }

    public static void useEarring() {
        Client.getInstance().request(Client.USE_EARRING);
    }
}
