/*
 * One mutable global flag, false until something sets it.
 */
package f.com.zensanor.ui;

/** hideDialogs keeps notice dialogs from being drawn. */
public final class Config {
    public static boolean hideDialogs;
}
