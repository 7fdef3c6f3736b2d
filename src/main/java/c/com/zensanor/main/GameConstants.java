/*
 * A single static width that Main.create sets to the screen width.
 */
package c.com.zensanor.main;

public final class GameConstants {
    /** The width the stats overlay shares between its columns. */
    public static int BASE_SCALE;
}
