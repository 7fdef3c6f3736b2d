/*
 * Both fonts alias BitmapFont.white; MessageDialog wraps and measures with regular but draws with
 * writer.
 */
package d.com.zensanor.ui;

/** The message dialog's fonts. */
public final class Fonts {
    public static BitmapFont regular = BitmapFont.white;
    public static BitmapFont writer = BitmapFont.white;
}
