package e.com.zensanor.game;

import e.com.zensanor.ui.Service;

/** The connection settings the keep-alive reads: server is the game session, while there is one. */
public final class Settings {
    private static final Settings instance = new Settings();

    public Service server;

    public static Settings getInstance() {
        instance.server = Service.current();
        return instance;
    }
}
