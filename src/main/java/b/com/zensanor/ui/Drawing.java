/*
 * Constant styles and an outline colour, made once at class load and shared by whoever draws the
 * notice.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Style;

/** The fonts of the timed notice: its text, its count under the portrait, and its count line. */
public final class Drawing {
    public static final Style textFont = new Style(0x000000);
    public static final Style textDrawer = new Style(0xffffff);
    public static final int outline = 0x000000;
    public static final Style newsDrawer = new Style(0x202020);
}
