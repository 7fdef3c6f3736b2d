/*
 * Forwards mod menu actions as requests on the current session. None of these methods checks for a
 * null session, so a session must be current before any of them is called.
 */
package f.com.zensanor.core;

import f.com.zensanor.ui.Session;

/**
 * The mod menu's service requests to the game server.
 */
public final class Game {

    private static final Game instance = new Game();

    public static Game getInstance() {
        return instance;
    }

    public void friends(byte action, int id) {
        Session.current().request(Session.FRIENDS, action, id);
    }

    public void changeZone() {
        Session.current().request(Session.CHANGE_ZONE);
    }

    public void changeFlag(byte a, byte b) {
        Session.current().request(Session.CHANGE_FLAG, a, b);
    }
}
