/*
 * Forwards to BoxRenderer's soft-key bar, so unplaced buttons get its default slots.
 */
package f.com.zensanor.ui;

/** A paged dialog's soft keys. */
public final class ButtonBar {
    public static void draw(Graphics g, Button left, Button centre, Button right) {
        BoxRenderer.draw(g, left, centre, right);
    }
}
