/*
 * Both title fonts of the input dialog are the bold GameFont.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.GameFont;

/** The fonts of the input dialog's title. */
public final class TextUtil {
    public static final GameFont wrapper = GameFont.bold;
    public static final GameFont renderer = GameFont.bold;
}
