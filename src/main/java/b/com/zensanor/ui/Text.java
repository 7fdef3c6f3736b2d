/*
 * Both names hold one white style, so measuring and drawing always agree.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Style;

/** The fonts of dialog text: cell wraps and measures, lineDrawer draws. */
public final class Text {
    public static final Style cell = new Style(0xffffff);
    public static final Style lineDrawer = cell;
}
