/*
 * Holds the shared font used for drawing text, white by default.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

public final class TextRenderer {
    public static BitmapFont font = BitmapFont.white;
}
