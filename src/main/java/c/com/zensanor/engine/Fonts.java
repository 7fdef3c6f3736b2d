/*
 * Shared text constants for the skill timers: GameFont.plain, with white text over a black shadow.
 */
package c.com.zensanor.engine;

import c.com.zensanor.core.GameFont;

/** The font and colours of the skill timers. */
public final class Fonts {
    public static final GameFont small = GameFont.plain;
    public static final int textColor = 0xffffff;
    public static final int shadowColor = 0x000000;
}
