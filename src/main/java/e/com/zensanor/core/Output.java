package e.com.zensanor.core;

import e.com.zensanor.common.Timers;
import e.com.zensanor.ui.Service;

/** Input the mod injects for the player: key presses and moves, sent to the server as requests. */
public final class Output {
    private static final Output instance = new Output();

    public static Output getInstance() {
        return instance;
    }

    /** Sends the key; a key of a slot starts that slot's timer. */
    public void pressKey(short key) {
        Service session = Service.current();
        if (session != null) {
            session.request(Service.KEY, Short.valueOf(key));
            Timers.start(key);
        }
    }

    /** Moves the character to x, y. */
    public void move(int x, int y) {
        Service session = Service.current();
        if (session != null) {
            session.request(Service.MOVE, Integer.valueOf(x), Integer.valueOf(y));
        }
    }
}
