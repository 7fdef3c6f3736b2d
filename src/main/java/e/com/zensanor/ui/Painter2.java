/*
 * Draws dialog frames through Painter in the dialog colour, and places and paints the three
 * soft-key buttons along the bottom bar.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** Framed dialog boxes and the soft-key bar. */
public final class Painter2 {
    public static void drawFrame(int x, int y, int w, int h, Canvas g) {
        Painter.draw(g, x, y, w, h, -1, true);
    }

    public static void draw(int x, int y, int w, int h, Canvas g) {
        drawFrame(x, y, w, h, g);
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

    private static void key(Canvas g, Button b, int slotX) {
        if (b == null) {
            return;
        }
        // A button still at 0,0 counts as unplaced; once it is moved to its slot, later calls keep
        // that spot even if the screen size changes.
        if (b.x == 0 && b.y == 0) {
            b.x = slotX;
            b.y = Main.screenHeight - BaseMenu.barHeight + 1;
        }
        // The fill turns lighter while the button is being tapped.
        Painter.draw(g, b.x, b.y, Button.WIDTH, BaseMenu.barHeight - 2, b.tapped() ? 0xc09040 : 0x6a4a2a, true);
        // The label goes at the button's horizontal middle with alignment 2, and vertically
        // centred in the box.
        Fonts.normal.draw(g, b.text(), b.x + Button.WIDTH / 2, b.y + (BaseMenu.barHeight - 2 - Fonts.normal.lineHeight()) / 2, 2);
    }
}
