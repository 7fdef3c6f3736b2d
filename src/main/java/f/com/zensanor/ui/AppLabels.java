/*
 * Holds one mutable static label string for the confirm command of native screens.
 */
package f.com.zensanor.ui;

/** Labels of the native screens' commands. */
public final class AppLabels {
    public static String OK = "OK";
}
