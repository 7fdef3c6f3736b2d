/*
 * Adds a fixed set of fonts to BitmapFont. The private constructor means only these eleven objects
 * exist, and each wraps, measures and draws exactly as a BitmapFont does, differing only in style
 * and colour.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Font;

/** The fonts a dialog line picks with its "|n|" prefix; LIGHT ones for text on a dark ground. */
public final class ItemKind extends BitmapFont {
    public static final ItemKind BUBBLE = new ItemKind(Font.STYLE_PLAIN, 0x000000);
    /**
     * ITEM has BUBBLE's style and colour but is a separate object, so the two are unequal by
     * reference.
     */
    public static final ItemKind ITEM = new ItemKind(Font.STYLE_PLAIN, 0x000000);
    public static final ItemKind SEND = new ItemKind(Font.STYLE_BOLD, 0x000000);
    public static final ItemKind HEIGHT = new ItemKind(Font.STYLE_PLAIN, 0x0000c0);
    public static final ItemKind TEXT = new ItemKind(Font.STYLE_PLAIN, 0x008000);
    public static final ItemKind BODY = new ItemKind(Font.STYLE_PLAIN, 0xc00000);
    public static final ItemKind FOOTER = new ItemKind(Font.STYLE_PLAIN, 0x808080);
    public static final ItemKind ICON = new ItemKind(Font.STYLE_BOLD, 0xff6600);
    public static final ItemKind HEADER = new ItemKind(Font.STYLE_BOLD, 0x800080);
    public static final ItemKind LIGHT = new ItemKind(Font.STYLE_PLAIN, 0xffffff);
    public static final ItemKind LIGHT_HEADER = new ItemKind(Font.STYLE_BOLD, 0xffffff);

    private ItemKind(int style, int color) {
        super(style, color);
    }
}
