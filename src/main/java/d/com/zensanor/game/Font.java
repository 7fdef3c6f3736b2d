/*
 * Shared drawing settings for the stats overlay: its font, alignment and border colour.
 */
package d.com.zensanor.game;

import d.com.zensanor.ui.BitmapFont;

/** The stats overlay's font: white, left-aligned, over a black border. */
public final class Font {
    public static BitmapFont defaultFont = BitmapFont.white;
    public static int textAlign = 0;
    public static int textBorder = 0x000000;
}
