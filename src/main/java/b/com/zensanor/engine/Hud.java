/*
 * Static constants for the skill timers' text: a style, an anchor and an outline value.
 */
package b.com.zensanor.engine;

import b.com.zensanor.core.Style;

/** The skill timers' font. */
public final class Hud {
    public static final Style text = new Style(0xffff00);
    public static final int anchor = 0;
    public static final int outline = 0x000000;
}
