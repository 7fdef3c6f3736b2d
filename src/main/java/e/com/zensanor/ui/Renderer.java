/*
 * Holds a shared font reference and a full-redraw flag, which flush sets before it asks Main to
 * refresh.
 */
package e.com.zensanor.ui;

/** The chat window's title font, and the redraw requests of the screens. */
public final class Renderer {
    public static BitmapFont panel = Fonts.normal;
    /** The map is to be drawn again whole. */
    public static boolean wantRedraw;

    /** A dialog has come up: the next paint draws everything again. */
    public static void flush() {
        wantRedraw = true;
        e.com.zensanor.main.Main.refresh();
    }
}
