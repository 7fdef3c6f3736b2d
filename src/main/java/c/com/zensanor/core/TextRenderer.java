package c.com.zensanor.core;

import javax.microedition.lcdui.Font;

/** The fonts of the alert box. */
public final class TextRenderer {
    public static final ItemRegistry small = ItemRegistry.selected;
    public static final ItemRegistry large = new ItemRegistry(Font.STYLE_BOLD, 0xc03000);
}
