/*
 * Both fonts of the notification box are the same plain GameFont.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.GameFont;

/** The fonts of the notification box. */
public final class Text {
    public static final GameFont font = GameFont.plain;
    public static final GameFont writer = GameFont.plain;
}
