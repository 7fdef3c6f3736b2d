/*
 * One shared instance sends each mini-game request through the current Session, tagged
 * Session.MINIGAME with an action byte and a value byte.
 */
package f.com.zensanor.ui;

/**
 * The mini-game's requests to the server.
 */
public final class Commands {

    private static final Commands instance = new Commands();

    public static Commands getInstance() {
        return instance;
    }

    public void send(byte action, byte value) {
        Session.current().request(Session.MINIGAME, action, value);
    }
}
