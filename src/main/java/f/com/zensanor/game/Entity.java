/*
 * info is created with the entity and is final, so info.id can be read without a null check.
 */
package f.com.zensanor.game;

/** A map object the mod server may despawn: when it was last seen and how long it stays. */
public class Entity {

    public long lastSeen;
    public int timeout;
    public final Info info = new Info();

    public static class Info {
        public short id;
    }
}
