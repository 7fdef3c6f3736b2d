package e.com.zensanor.game;

import e.com.zensanor.ui.Canvas;

/** What the mod server may change in the running game: despawned map objects and the zoom level. */
public final class Screen {
    private static final Screen instance = new Screen();

    public static Screen getInstance() {
        return instance;
    }

    /** Takes every map object with this id off the map, so no twin of a despawned one stays. */
    public void drawEntity(int id) {
        synchronized (EntityRegistry.getManager()) {
            for (int i = 0; i < EntityRegistry.entities.length; i++) {
                Entity entity = EntityRegistry.entities[i];
                if (entity != null && entity.id.val == id) {
                    EntityRegistry.entities[i] = null;
                }
            }
        }
    }

    /** The resource set the images load from next, one of the four that ship; loaded images keep theirs. */
    public void setZoomLevel(byte level) {
        if (level >= 1 && level <= 4) {
            Canvas.level = level;
        }
    }
}
