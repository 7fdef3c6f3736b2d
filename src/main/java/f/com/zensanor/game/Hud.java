package f.com.zensanor.game;

import f.com.zensanor.ui.Graphics;

import javax.microedition.lcdui.Font;

/** Font and colour of the mod's stats overlay, drawn straight over the map. */
public class Hud {

    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int color = 0xFFFFFF;

    public static class Text {

        /** Draws text with its top-left corner at x, y and a dark rim so it reads over any map. */
        public static void drawText(Graphics g, String text, int x, int y, Font font, int color) {
            javax.microedition.lcdui.Graphics n = g.getNative();
            n.setFont(font);
            n.setColor(0x000000);
            n.drawString(text, x - 1, y, 0);
            n.drawString(text, x + 1, y, 0);
            n.drawString(text, x, y - 1, 0);
            n.drawString(text, x, y + 1, 0);
            n.setColor(color);
            n.drawString(text, x, y, 0);
        }
    }
}
