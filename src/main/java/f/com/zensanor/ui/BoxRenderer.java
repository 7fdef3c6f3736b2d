/*
 * Paints boxes with 8-pixel rounded corners through the native Graphics, and the soft-key bar
 * built from them. The three-key draw moves any button still at 0, 0 into its slot on the bottom
 * row, which is also the area Button.tapped tests, so a key gets its tap area once it has been
 * painted.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/** Boxes and the soft-key bar. */
public final class BoxRenderer {
    /** A framed dialog box. */
    public static void draw(int x, int y, int w, int h, Graphics g) {
        g.setColor(0x20305a);
        g.getNative().fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(0xf0e0a0);
        // Width and height less one keep the outline on the filled area, since drawRoundRect
        // covers one pixel more than its size.
        g.getNative().drawRoundRect(x, y, w - 1, h - 1, 8, 8);
    }

    /** A box filled with color (-1 for the dialog colour), framed when framed is set. */
    public static void draw(Graphics g, int x, int y, int w, int h, int color, boolean framed) {
        g.setColor(color == -1 ? 0x20305a : color);
        g.getNative().fillRoundRect(x, y, w, h, 8, 8);
        // A custom colour is always framed, in dark grey; -1 is framed only when asked, in the
        // light dialog border.
        if (framed || color != -1) {
            g.setColor(color == -1 ? 0xf0e0a0 : 0x404040);
            g.getNative().drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        }
    }

    /**
     * The three soft keys: left, centre and right. One that nothing has placed goes to its slot at
     * the bottom of the screen, where its tap is looked for.
     */
    public static void draw(Graphics g, Button left, Button centre, Button right) {
        key(g, left, 1);
        // Example on a 240-wide screen: the centre key goes at 86 and the right one at 170.
        key(g, centre, Main.screenWidth / 2 - Button.WIDTH / 2);
        key(g, right, Main.screenWidth - Button.WIDTH - 2);
    }

    private static void key(Graphics g, Button b, int slotX) {
        if (b == null) {
            return;
        }
        // A button at 0, 0 counts as unplaced and moves into its slot; after that it keeps its
        // place on later paints.
        if (b.x == 0 && b.y == 0) {
            b.x = slotX;
            b.y = Main.screenHeight - BaseScreen.margin + 1;
        }
        draw(g, b.x, b.y, Button.WIDTH, BaseScreen.margin - 2, b.tapped() ? 0xc09040 : 0x6a4a2a, true);
        Fonts.writer.draw(g, b.text(), b.x + Button.WIDTH / 2, b.y + (BaseScreen.margin - 2 - Fonts.writer.lineHeight()) / 2, 2);
    }
}
