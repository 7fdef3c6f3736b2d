/*
 * Static switches the chat commands toggle for the stats overlay, plus a fixed signature string.
 */
package b.com.zensanor.mod;

/** The stats overlay's switches ("ttsp", "ttdt") and its signature. */
public final class Mode {
    public static boolean showMaster;
    public static boolean showDisciple;
    public static String author = "ModTool";
}
