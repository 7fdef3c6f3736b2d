/*
 * Holds one shared, reassignable reference, set from Fonts.secondary when the class loads.
 */
package f.com.zensanor.ui;

/** The font of the chat line's label. */
public final class TextDrawer {
    public static Element renderer = Fonts.secondary;
}
