/*
 * Two static font slots that both start as Fonts.normal and that other code may swap.
 */
package e.com.zensanor.ui;

/** The fonts of the input dialog: the one its title is drawn in and the one it is wrapped by. */
public final class Resources {
    public static BitmapFont titleFont = Fonts.normal;
    public static BitmapFont wrapFont = Fonts.normal;
}
