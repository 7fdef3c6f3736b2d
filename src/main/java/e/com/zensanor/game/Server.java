package e.com.zensanor.game;

import e.com.zensanor.ui.Service;

/** The game session as the auto tasks reach it. */
public final class Server {
    /** The session; a request made without one is dropped. */
    public static Service session() {
        Service session = Service.current();
        return session != null ? session : Service.OFFLINE;
    }
}
