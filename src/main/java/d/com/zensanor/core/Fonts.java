/*
 * Shared font references. The two bold fonts are built here, one black and one white. The others
 * point to BitmapFont's own regular, red and white fonts, so they are the same objects.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

import javax.microedition.lcdui.Font;

/** The fonts of the countdown box and the mini-game's counters. */
public final class Fonts {
    public static BitmapFont bigFont = new BitmapFont(Font.STYLE_BOLD, 0x000000);
    public static BitmapFont smallFont = BitmapFont.regular;
    public static BitmapFont textStyle = BitmapFont.regular;
    public static BitmapFont countdownStyle = BitmapFont.red;
    public static BitmapFont small = BitmapFont.white;
    public static BitmapFont large = new BitmapFont(Font.STYLE_BOLD, 0xffffff);
    /**
     * A plain 0xRRGGBB value, white.
     */
    public static int textColor = 0xffffff;
}
