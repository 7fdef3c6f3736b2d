/*
 * Each shortcut sends one request with no arguments to the current session. It does nothing when
 * no session is current, so it can be called before a session exists.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.com.zensanor.ui.Session;

/** Item shortcuts of the mod menu; the server does the using. */
public class ItemShortcuts {

    public static void useCapsule() {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.USE_CAPSULE);
        }
    }

    public static void useEarring() {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.USE_EARRING);
        }
    }
}
