package e.com.zensanor.game;

import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.Markers;
import e.com.zensanor.ui.Palette;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Sprite draws queued for the next frame, and the font and colour of the mod's stats overlay. */
public final class Painter {
    public static Font textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int textColor = 0xFFFFFF;

    private static final Vector scheduled = new Vector();

    /** Queues sprite at x, y for the next frame; anchor 3 centres it. */
    public static void draw(int sprite, int x, int y, int anchor) {
        scheduled.addElement(new int[] {sprite, x, y, anchor});
    }

    public static void drawScheduled(Canvas g) {
        for (int i = 0; i < scheduled.size(); i++) {
            int[] s = (int[]) scheduled.elementAt(i);
            Markers.draw(g, s[0], s[1], s[2], s[3], Palette.PRIMARY);
        }
        scheduled.removeAllElements();
    }

    public static final class Text {
        /** Draws text with its top-left corner at x, y and a dark rim so it reads over any map. */
        public static void drawText(Canvas g, String text, int x, int y, int color, Font font) {
            Graphics n = g.getNative();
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
