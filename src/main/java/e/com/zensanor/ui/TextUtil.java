/*
 * Both fonts start as Fonts.normal and can be swapped independently at run time.
 */
package e.com.zensanor.ui;

/** The font a notice wraps its text with (Layout) and draws it in (painter). */
public final class TextUtil {
    public static BitmapFont Layout = Fonts.normal;
    public static BitmapFont painter = Fonts.normal;
}
