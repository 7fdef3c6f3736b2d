package e.com.zensanor.game;

/** A map object the mod server may despawn: when it was last seen and how long it stays. */
public final class Entity {
    public long lastSeen;
    public int duration;
    public final Id id = new Id();

    public static final class Id {
        public long val;
    }
}
