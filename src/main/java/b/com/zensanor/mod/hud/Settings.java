/*
 * A single static switch, on by default, for the overlay.
 */
package b.com.zensanor.mod.hud;

/** The stats overlay may show the disciple's column. */
public final class Settings {
    public static boolean showStats = true;
}
