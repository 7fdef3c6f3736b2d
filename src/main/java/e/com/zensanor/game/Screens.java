package e.com.zensanor.game;

import e.com.zensanor.ui.Service;

/** The game's service menus, which the auto tasks use through the game session. */
public final class Screens {
    /** The session; a request made without one is dropped. */
    public static Service getMainMenu() {
        Service session = Service.current();
        return session != null ? session : Service.OFFLINE;
    }
}
