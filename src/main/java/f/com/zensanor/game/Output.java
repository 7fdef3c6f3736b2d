/*
 * Turns a map click or a key press into a MOVE or KEY request on the current Session, through one
 * lazily created shared instance. When no session is current, the input is dropped without error.
 */
package f.com.zensanor.game;

import f.com.zensanor.ui.Session;

/** Input the mod injects for the player: moves and key presses, sent to the server as requests. */
public class Output {

    private static Output instance;

    public static Output instance() {
        if (instance == null) {
            instance = new Output();
        }
        return instance;
    }

    public void click(int x, int y) {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.MOVE, Integer.valueOf(x), Integer.valueOf(y));
        }
    }

    public void press(short key) {
        Session session = Session.current();
        if (session != null) {
            session.request(Session.KEY, Short.valueOf(key));
        }
    }
}
