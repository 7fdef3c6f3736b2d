/*
 * A single shared flag with no logic; nothing in this class reads or resets it.
 */
package d.com.zensanor.core;

/** The map must be drawn again whole. */
public final class Display {
    public static boolean dirty;
}
