/*
 * Turns each game action into one message for Game.session. Every public method passes a command
 * number from Session and its values to the private request, which drops the call when no session
 * exists. The boxed type of each value decides how Session.request writes it: a (byte) cast sends
 * one byte, a short two, an int four. Callers share one instance from getInstance.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.Game;

/** The requests the game makes of its server, each sent as its message. */
public class Service {
    private static final Service instance = new Service();

    protected Service() {
    }

    public static Service getInstance() {
        return instance;
    }

    /**
     * Varargs box each value, so the casts in the callers choose the sizes on the wire.
     */
    private static void request(int command, Object... values) {
        if (Game.session != null) {
            Game.session.request(command, values);
        }
    }

    public void friendAction(byte action, int id) {
        // action goes as one byte and id as four.
        request(Session.FRIENDS, action, id);
    }

    public void requestChangeZone() {
        request(Session.CHANGE_ZONE);
    }

    public void flagAction(byte a, byte b) {
        request(Session.CHANGE_FLAG, a, b);
    }

    /** An item of the list: 2 picks it under the list's title, 4 answers a pending chat line. */
    public void send(byte action, byte id, String text) {
        request(Session.ITEM_ACTION, action, id, text);
    }

    public void move(int x, int y) {
        request(Session.MOVE, x, y);
    }

    public void sendKey(short key) {
        request(Session.KEY, key);
        // Banks.used runs even when the request was dropped for lack of a session.
        c.com.zensanor.engine.Banks.used(key);
    }

    /** A service of the game; the auto tasks ask for kind 1 every 310 s. The object goes nowhere. */
    public void requestService(int kind, Object data, int id) {
        // kind is narrowed to one byte, so 300 goes out as 44; id goes as four bytes.
        request(Session.SERVICE, (byte) kind, id);
    }

    /** Gives beans to the request with this id. */
    public void donate(int requestId) {
        request(Session.DONATE, requestId);
    }

    public void openMenu(int menu) {
        // The cast keeps menu to one byte, so values above 127 arrive negative.
        request(Session.OPEN_MENU, (byte) menu);
    }

    public void pickMenu(int a, int b, int c) {
        request(Session.MENU_PICK, (byte) a, (byte) b, (byte) c);
    }

    /**
     * Sends the given command with an empty payload.
     */
    public static void useItem(int command) {
        request(command);
    }
}
