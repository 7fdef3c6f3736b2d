/*
 * Two shared overlay switches and a name; clears turns both switches off but leaves creditName as
 * it is.
 */
package d.com.zensanor.features;

/** Switches of the stats overlay ("ttsp", "ttdt"). */
public final class Settings {
    public static boolean showMasterInfo;
    public static boolean showPetInfo;
    public static String creditName = "";

    public static void clears() {
        showMasterInfo = showPetInfo = false;
    }
}
