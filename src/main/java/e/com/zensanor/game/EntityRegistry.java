package e.com.zensanor.game;

/** The slots of map objects, addressed by the mod server with a 1-based index. */
public final class EntityRegistry {
    public static Entity[] entities = new Entity[64];

    private static final EntityRegistry manager = new EntityRegistry();

    public static EntityRegistry getManager() {
        return manager;
    }

    /** Frees the entity's slot when released, or puts it into the first free slot. */
    public synchronized void release(Entity entity, boolean released) {
        int free = -1;
        for (int i = 0; i < entities.length; i++) {
            if (entities[i] == entity) {
                if (released) {
                    entities[i] = null;
                }
                return;
            }
            if (entities[i] == null && free < 0) {
                free = i;
            }
        }
        if (!released && free >= 0) {
            entities[free] = entity;
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        entities = new Entity[64];
    }
}
