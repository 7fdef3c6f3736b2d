package e.com.zensanor.game.overlay;

import e.com.zensanor.ui.Service;

/** The mod menu's "Load Map": asks the server to send the current map again. */
public final class Network {
    private static final Network instance = new Network();

    public static Network getInstance() {
        return instance;
    }

    public void loadMap() {
        Service session = Service.current();
        if (session != null) {
            session.request(Service.LOAD_MAP);
        }
    }
}
