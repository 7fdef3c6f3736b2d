/*
 * A shared flag: while it is set, MessageDialog.paint skips its panel, text and buttons.
 */
package d.com.zensanor.ui;

/** The login's own overlay covers the dialogs. */
public final class AuthClient {
    public static boolean overlayActive;
}
