/*
 * Shares two fonts: the default white one and a plain-style one.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

/** The toast's fonts: its title and its second line. */
public final class Renderers {
    public static BitmapFont font = BitmapFont.white;
    public static BitmapFont subtitle = new BitmapFont(javax.microedition.lcdui.Font.STYLE_PLAIN, 0xffff80);
}
