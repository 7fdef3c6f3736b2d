/*
 * Constant colours and font references for the ticker, fixed when the class loads.
 */
package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import c.com.zensanor.core.GameFont;

/** The news ticker's fonts and colours. */
public final class Drawer {
    public static final int labelStyle = 0x000000;
    public static final int drawStyle = 0x000000;
    public static final GameFont textPainter = GameFont.bold;
    public static final GameFont labelPainter = GameFont.focused;
}
