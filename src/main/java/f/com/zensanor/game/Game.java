/*
 * A single instance that applies two changes. removeEntity clears every slot holding the given id
 * while locking on the Entities manager, so it does not interleave with Entities.update. setZoom
 * stores a level in Graphics.zoomLevel.
 */
package f.com.zensanor.game;

import f.com.zensanor.ui.Graphics;

/**
 * What the mod server may change in the running game: despawned map objects and the zoom level.
 */
public final class Game {

    private static final Game instance = new Game();

    public static Game getInstance() {
        return instance;
    }

    /** Takes every map object with this id off the map, so no twin of a despawned one stays. */
    public void removeEntity(int id) {
        synchronized (Entities.getManager()) {
            for (int i = 0; i < Entities.all.length; i++) {
                Entity entity = Entities.all[i];
                // Matching is by info.id rather than by identity, so every entity sharing the id
                // is freed.
                if (entity != null && entity.info.id == id) {
                    Entities.all[i] = null;
                }
            }
        }
    }

    /**
     * Only the four resource sets that ship are taken. Images already loaded keep their set; the
     * level takes full effect once command 4 has saved it and the game starts again.
     */
    public void setZoom(byte level) {
        // Values outside 1 to 4 are ignored and the current zoom stays: setZoom(0) or setZoom(5)
        // changes nothing.
        if (level >= 1 && level <= 4) {
            Graphics.zoomLevel = level;
        }
    }
}
