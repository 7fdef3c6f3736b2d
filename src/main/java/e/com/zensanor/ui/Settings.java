/*
 * Holds one global switch, false until some other code sets it, that all notice drawing reads.
 */
package e.com.zensanor.ui;

/** hidden keeps the notices from being drawn. */
public final class Settings {
    public static boolean hidden;
}
