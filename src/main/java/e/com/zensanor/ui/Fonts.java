/*
 * Holds the shared BitmapFont objects. labelFont is the same object as bodyFont, and counterFont
 * the same as normal, so each pair draws alike unless a field is reassigned.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Font;

/** The fonts of the notices, fields and counters. */
public final class Fonts {
    public static BitmapFont normal = new BitmapFont(Font.STYLE_PLAIN, 0xffffff);
    public static BitmapFont bold = new BitmapFont(Font.STYLE_BOLD, 0xffff80);
    public static BitmapFont bodyFont = new BitmapFont(Font.STYLE_PLAIN, 0x000000);
    public static BitmapFont labelFont = bodyFont;
    public static BitmapFont counterFont = normal;
    public static int counterColor = 0xff3030;
}
