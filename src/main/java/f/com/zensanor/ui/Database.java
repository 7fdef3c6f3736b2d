/*
 * One shared Database holds an ItemKind array indexed by kind code; it starts empty, so any index
 * is out of range until the array is replaced.
 */
package f.com.zensanor.ui;

/** The table of value kinds that Record looks its codes up in. */
public final class Database {
    private static final Database top = new Database();

    /** Indexed by kind code; nothing in this copy fills it yet. */
    public ItemKind[] kinds = new ItemKind[0];

    public static Database getTop() {
        return top;
    }
}
