/*
 * A fixed table of 64 entity slots, shared with game.Game, which clears entries while locking on
 * the same manager that update synchronizes on. update makes a single scan: an entity already in
 * the table is either left alone or freed, and an absent one takes the lowest free slot. clears
 * replaces both the table and the manager.
 */
package f.com.zensanor.game;

/** The slots of map objects, addressed by the mod server with a 1-based index. */
public class Entities {

    public static Entity[] all = new Entity[64];

    private static Entities manager;

    public static Entities getManager() {
        if (manager == null) {
            manager = new Entities();
        }
        return manager;
    }

    /** Frees the entity's slot when removed, or puts it into the first free slot. */
    public synchronized void update(Entity entity, boolean removed) {
        int free = -1;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == entity) {
                if (removed) {
                    all[i] = null;
                }
                return;
            }
            if (all[i] == null && free < 0) {
                free = i;
            }
        }
        // When all 64 slots are full, a new entity is not stored and no error is raised.
        if (!removed && free >= 0) {
            all[free] = entity;
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        all = new Entity[64];
        manager = null;
    }
}
