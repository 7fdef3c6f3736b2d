/*
 * Two shared font slots that can be reassigned, both starting as BitmapFont.white.
 */
package d.com.zensanor.ui;

/** The input dialog's fonts. */
public final class Resources {
    public static BitmapFont connection = BitmapFont.white;
    public static BitmapFont options = BitmapFont.white;
}
