/*
 * Holds one shared flag that chooses the countdown box's label.
 */
package d.com.zensanor.core;

/** The countdown box reads "Còn (n)" instead of "Đóng (n)". */
public final class Settings {
    public static boolean alternateLabel;
}
