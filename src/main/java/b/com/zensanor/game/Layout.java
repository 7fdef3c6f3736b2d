/*
 * Constants passed together to Style.draw wherever the stats are drawn.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.Style;

/** The stats' font: white on a black outline, drawn from the left. */
public final class Layout {
    public static final Style Text = new Style(0xffffff);
    public static final int anchor = 0;
    public static final int outline = 0x000000;
}
