/*
 * A lazily made singleton whose run sends one PING carrying the send time, or nothing when no
 * session is current. clears drops both the instance and menuShown between MIDlet runs.
 */
package f.com.zensanor.mod;

import f.com.zensanor.ui.Session;

/**
 * The keep-alive refresh that KeepAlive.tick() paces; menuShown is set by the in-game screen
 * so ScreenInput offers the mod menu icon instead of the config icon.
 */
public class Controller {

    public static boolean menuShown;

    private static Controller instance;

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    /** Sends a ping, so the server sees traffic and the session's latency stays current. */
    public void run() {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.PING, Long.valueOf(System.currentTimeMillis()));
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        menuShown = false;
        instance = null;
    }
}
