/*
 * Holds the one style used for the chat bar's heading text.
 */
package b.com.zensanor.core;

/** The font of the chat bar's heading. */
public final class Ui {
    public static final Style renderer = new Style(0xffffff);
}
