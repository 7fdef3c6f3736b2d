/*
 * Holds the overlay's text colour and font, plus a helper that draws a string through the given
 * GameFont with a fixed black shadow colour.
 */
package c.com.zensanor.game;

import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.GameFont;

/** The stats overlay's text. */
public final class Layout {
    public static final int TEXT_COLOR = 0xffffff;
    public static final GameFont TEXT_FONT = GameFont.plain;

    public static final class TextDrawer {
        /** Left-aligned text over a dark shadow. */
        public static void drawText(Graphics g, String s, int x, int y, int color, GameFont font) {
            font.drawString(g, s, x, y, color, 0x000000);
        }
    }
}
