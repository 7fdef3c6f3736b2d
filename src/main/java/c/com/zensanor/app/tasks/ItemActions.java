/*
 * Sends the server a use-item request for the capsule or the earring through Service.useItem, one
 * call each.
 */
package c.com.zensanor.app.tasks;

import c.com.zensanor.core.Service;
import c.com.zensanor.core.Session;

public final class ItemActions {
    public static void useCapsule() {
        Service.useItem(Session.USE_CAPSULE);
    }

    public static void useEarring() {
        Service.useItem(Session.USE_EARRING);
    }
}
