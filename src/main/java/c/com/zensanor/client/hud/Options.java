/*
 * Holds the single showInfo switch that the stats overlay reads.
 */
package c.com.zensanor.client.hud;

public final class Options {
    /** The server has sent a disciple, whose stats the overlay may show. */
    public static boolean showInfo;
}
