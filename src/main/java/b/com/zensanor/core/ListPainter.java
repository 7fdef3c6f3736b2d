/*
 * Draws up to three soft-key buttons along the bottom, skipping nulls and placing unplaced ones in
 * fixed slots.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.Main;

/** The soft-key bar: left, centre and right buttons. */
public final class ListPainter {
    /**
     * A button that nothing has placed goes to its slot at the bottom of the screen, where its
     * tap is looked for.
     */
    public static void paint(Canvas c, Button left, Button centre, Button right) {
        // With screenWidth 240 the slots are at x 1, 86 and 170, each WIDTH 68 wide, at y
        // screenHeight - 29.
        key(c, left, 1);
        key(c, centre, Main.screenWidth / 2 - Button.WIDTH / 2);
        key(c, right, Main.screenWidth - Button.WIDTH - 2);
    }

    private static void key(Canvas c, Button b, int slotX) {
        if (b == null) {
            return;
        }
        // A button already moved keeps its place.
        if (b.x == 0 && b.y == 0) {
            b.x = slotX;
            b.y = Main.screenHeight - BaseScene.MARGIN + 1;
        }
        TextRenderer.drawFrame(c, b.x, b.y, Button.WIDTH, BaseScene.MARGIN - 2, 0x6a4a2a, true);
        TextRenderer.labels.draw(c, b.text(), b.x + Button.WIDTH / 2, b.y + 6, 2);
    }
}
