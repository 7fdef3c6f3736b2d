package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

/** The timer label's font: white, centred (fontSize is its anchor) over a black border. */
public final class Graphics {
    public static BitmapFont Renderer = BitmapFont.white;
    public static int fontSize = 2;
    public static int textColor = 0x000000;
}
