/*
 * Both methods forward unchanged to BoxRenderer's filled-box draw, so a color of -1 gives the
 * dialog colours there.
 */
package f.com.zensanor.ui;

/** The backgrounds of panels and input boxes. */
public final class BackgroundRenderer {
    public static void draw(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        BoxRenderer.draw(g, x, y, w, h, color, framed);
    }

    public static void drawBox(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        BoxRenderer.draw(g, x, y, w, h, color, framed);
    }
}
