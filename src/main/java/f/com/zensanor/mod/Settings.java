/*
 * Two overlay switches toggled by GameCommands and reset by clears, plus fromName, which is read
 * from the descriptor.
 */
package f.com.zensanor.mod;

import f.com.zensanor.main.GameMidlet;

/** Switches of the stats overlay (chat commands ttsp / ttdt) and the name its credit line shows. */
public class Settings {

    public static boolean hasMaster;
    public static boolean hasDisciple;
    /**
     * Set once, when the class loads: if that happens before startApp sets GameMidlet.midlet, the
     * value stays "", and clears never reads it again.
     */
    public static String fromName = vendor();

    // The credit line names whoever ships the MIDlet, as its descriptor says.
    private static String vendor() {
        String name = GameMidlet.midlet != null ? GameMidlet.midlet.getAppProperty("MIDlet-Vendor") : null;
        return name != null ? name : "";
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        hasMaster = false;
        hasDisciple = false;
    }
}
