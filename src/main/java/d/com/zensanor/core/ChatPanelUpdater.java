/*
 * Draws dialog frames and the soft-key bar. Each key is placed once, in the left, centre or right
 * slot along the bottom. It is drawn as a framed brown box with its label in white, centred.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;
import d.com.zensanor.ui.BitmapFont;
import d.com.zensanor.ui.Button;

/** The soft-key bar and the plain dialog frame. */
public final class ChatPanelUpdater {
    public static void drawPanel(int x, int y, int w, int h, Canvas g) {
        BoxPainter.drawBox(g, x, y, w, h, -1, true);
    }

    /**
     * The three soft keys: left, centre and right. One that nothing has placed goes to its slot at
     * the bottom of the screen, where its tap is looked for.
     */
    public static void draw(Canvas g, Button left, Button centre, Button right) {
        key(g, left, 1);
        key(g, centre, Main.screenWidth / 2 - Button.WIDTH / 2);
        key(g, right, Main.screenWidth - Button.WIDTH - 2);
    }

    public static void update(Canvas g, Layer left, Layer centre, Layer right) {
        // This compiles only while Layer is a kind of Button; it just forwards to draw.
        draw(g, left, centre, right);
    }

    private static void key(Canvas g, Button b, int slotX) {
        if (b == null) {
            return;
        }
        // Only a key at exactly 0, 0 is placed, and after that it keeps its spot. A key given its
        // own position, or already placed once, is not moved here.
        if (b.x == 0 && b.y == 0) {
            b.x = slotX;
            // The key's top sits one pixel below the top of the footer bar.
            b.y = Main.screenHeight - BaseScreen.FOOTER_HEIGHT + 1;
        }
        BoxPainter.drawBox(g, b.x, b.y, Button.WIDTH, Button.HEIGHT, 0x6a4a2a, true);
        // The label's top sits half of the spare height down, which centres the text vertically in
        // the button.
        BitmapFont.white.drawString(g, b.text(), b.x + Button.WIDTH / 2, b.y + (Button.HEIGHT - BitmapFont.white.lineHeight()) / 2, 2);
    }
}
