/*
 * One switch, set by Player.setDisciple and reset by clears at shutdown.
 */
package f.com.zensanor.mod.report;

/** True once the server has sent the disciple's stats, so the overlay has something to show. */
public class Options {

    public static boolean enabled;

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        enabled = false;
    }
}
