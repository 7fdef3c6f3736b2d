/*
 * Holds the overlay switches and the credit name. start reads the name from the MIDlet-Vendor
 * property, and clears turns both switches off but keeps sender.
 */
package c.com.zensanor.client;

import c.com.zensanor.main.GameMidlet;

/** Switches of the stats overlay (chat commands ttsp / ttdt) and the name its credit line shows. */
public final class GameConfig {
    public static boolean showMaster;
    public static boolean showDisciple;
    /** Whoever ships the MIDlet, as its descriptor says. */
    public static String sender = "";

    public static void start() {
        String vendor = GameMidlet.midlet.getAppProperty("MIDlet-Vendor");
        // A descriptor without the property leaves an empty name rather than null.
        sender = vendor != null ? vendor : "";
    }

    public static void clears() {
        showMaster = showDisciple = false;
    }
}
