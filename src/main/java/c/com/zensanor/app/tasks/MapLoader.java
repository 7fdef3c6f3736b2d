/*
 * Keeps one shared instance whose loadMap sends the LOAD_MAP use-item request through Service.
 */
package c.com.zensanor.app.tasks;

import c.com.zensanor.core.Service;
import c.com.zensanor.core.Session;

/** Asks the server for the map again; its items come back as MAP_ITEMS. */
public final class MapLoader {
    private static final MapLoader instance = new MapLoader();

    public static MapLoader getInstance() {
        return instance;
    }

    public void loadMap() {
        Service.useItem(Session.LOAD_MAP);
    }
}
