/*
 * Three shared BitmapFont instances; the private constructor means no others are created. The
 * chosen row differs from plain rows in both style and colour.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

import javax.microedition.lcdui.Font;

/** The fonts of the item list: its title, its rows and the chosen row. */
public final class Theme extends BitmapFont {
    public static Theme renderer = new Theme(Font.STYLE_BOLD, 0xffffff);
    public static Theme defaultStyle = new Theme(Font.STYLE_PLAIN, 0xffffff);
    public static Theme selectedStyle = new Theme(Font.STYLE_BOLD, 0xffdd00);

    private Theme(int style, int color) {
        super(style, color);
    }
}
