/*
 * Paints framed panels through Painter.draw, and each soft key as a 68 by 24 frame with its label
 * centred five pixels down.
 */
package c.com.zensanor.core;

/** Draws the panels and the row of soft keys under them. */
public final class ChatRenderer {
    public static void drawPanel(int x, int y, int w, int h, Graphics g) {
        Painter.draw(g, x, y, w, h, -1, true);
    }

    /** The left, middle and right soft keys, each where its x and y put it. */
    public static void drawControls(Graphics g, ChatButton left, ChatButton middle, ChatButton right) {
        ChatButton[] keys = {left, middle, right};
        for (int i = 0; i < 3; i++) {
            ChatButton b = keys[i];
            // A key without a label is neither drawn nor placed; the others are placed as fireKeys
            // places them, so taps and drawing agree on where each key is.
            if (b != null && b.label != null) {
                b.place(i);
                Painter.draw(g, b.x, b.y, ChatButton.WIDTH, ChatButton.HEIGHT, 0xe0c080, true);
                GameFont.bold.draw(g, b.state != null ? b.state : b.label, b.x + ChatButton.WIDTH / 2, b.y + 5, 2);
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
