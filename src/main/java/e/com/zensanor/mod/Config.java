package e.com.zensanor.mod;

import e.com.zensanor.main.GameMidlet;

/** Switches of the stats overlay (chat commands ttsp / ttdt) and the name its credit line shows. */
public final class Config {
    public static boolean showMaster;
    public static boolean showPartner;
    public static String author = vendor();

    // The credit line names whoever ships the MIDlet, as its descriptor says.
    private static String vendor() {
        String name = GameMidlet.midlet != null ? GameMidlet.midlet.getAppProperty("MIDlet-Vendor") : null;
        return name != null ? name : "";
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        showMaster = false;
        showPartner = false;
    }
}
