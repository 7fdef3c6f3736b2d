/*
 * Shared drawing settings for the timer label: its font, anchor and outline colour.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.BitmapFont;

/** The timer label's font: white, centred, over a black outline. */
public final class TimerLabel {
    public static BitmapFont font = BitmapFont.white;
    public static int anchor = 2;
    public static int outline = 0x000000;
}
