/*
 * Draws an alert icon centred on x, y: a yellow filled circle 12 pixels across, with a black
 * upright bar and a dot below it.
 */
package c.com.zensanor.main;

import c.com.zensanor.core.Graphics;

/** The game's name for the canvas where its alerts take their centre. */
public final class Screen extends Main {
    public static int centerX;

    private Screen() {
    }

    /** The alert icon. */
    public static void drawAt(int x, int y, Graphics g) {
        g.setColor(0xffcc00);
        g.getNative().fillArc(x - 6, y - 6, 12, 12, 0, 360);
        g.setColor(0x000000);
        g.fillRect(x - 1, y - 4, 2, 5);
        g.fillRect(x - 1, y + 2, 2, 2);
    }
}
