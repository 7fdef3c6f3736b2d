package e.com.zensanor.core;

import e.com.zensanor.ui.Service;

/** The mod menu's service requests to the game server: friends, zone change and flag change. */
public final class Game {
    private static final Game instance = new Game();

    public static Game getInstance() {
        return instance;
    }

    public void friends(byte action, int id) {
        send(Service.FRIENDS, Byte.valueOf(action), Integer.valueOf(id));
    }

    public void changeZone() {
        send(Service.CHANGE_ZONE);
    }

    public void changeFlag(byte a, byte b) {
        send(Service.CHANGE_FLAG, Byte.valueOf(a), Byte.valueOf(b));
    }

    private static void send(int command, Object... values) {
        Service session = Service.current();
        if (session != null) {
            session.request(command, values);
        }
    }
}
