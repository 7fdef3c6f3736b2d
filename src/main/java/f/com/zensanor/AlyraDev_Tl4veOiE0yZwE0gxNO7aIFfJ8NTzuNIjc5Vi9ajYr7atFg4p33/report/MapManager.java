/*
 * Lazily built singleton whose loadMap sends one request with no arguments through the current
 * session. It does nothing when no session is current.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.com.zensanor.ui.Session;

public class MapManager {

    private static MapManager instance;

    public static MapManager getInstance() {
        if (instance == null) {
            instance = new MapManager();
        }
        return instance;
    }

    /** Asks the server to send the current map again. */
    public void loadMap() {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.LOAD_MAP);
        }
    }
}
