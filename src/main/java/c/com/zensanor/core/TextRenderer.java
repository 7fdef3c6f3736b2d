/*
 * Two shared font constants: the small one reuses GameFont.plain, while the large one is built
 * from the bold style and a fixed int.
 */
package c.com.zensanor.core;

import javax.microedition.lcdui.Font;

/** The fonts of the alert box. */
public final class TextRenderer {
    public static final GameFont small = GameFont.plain;
    public static final GameFont large = new GameFont(Font.STYLE_BOLD, 0xc03000);
}
