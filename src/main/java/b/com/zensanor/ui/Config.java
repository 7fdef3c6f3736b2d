/*
 * One static switch, off until something sets it.
 */
package b.com.zensanor.ui;

/** Hides the message boxes' frames and text, leaving only their dimmed background. */
public final class Config {
    public static boolean enabled;
}
