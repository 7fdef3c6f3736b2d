/*
 * Holds shared text styles as static Element objects, each a small lcdui font with a fixed RGB
 * colour, which screens use to draw and measure text.
 */
package f.com.zensanor.ui;

import javax.microedition.lcdui.Font;

/** The fonts of the game's dialogs, fields and counters. */
public final class Fonts {
    /**
     * metrics and primary refer to the same Element.element object, so a change made through one
     * shows in the other.
     */
    public static Element metrics = Element.element;
    public static Element writer = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    public static Element primary = Element.element;
    public static Element secondary = new Element(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xffffff);
    public static Element small = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffffff);
    /**
     * Same size and style as small, but pale yellow.
     */
    public static Element tiny = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffff80);
    /**
     * Black text, the only dark colour here.
     */
    public static Element outline = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x000000);
}
