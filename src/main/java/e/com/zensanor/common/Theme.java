package e.com.zensanor.common;

import e.com.zensanor.ui.BitmapFont;
import e.com.zensanor.ui.Canvas;

import javax.microedition.lcdui.Font;

/** The look of the slot timers: small white text with a dark rim. */
public final class Theme {
    public static final Theme textRenderer = new Theme();
    public static int whiteText3dColor = 0xffffff;
    public static BitmapFont fontXS = new BitmapFont(Font.STYLE_PLAIN, 0xffffff);

    /** Centred on x with its baseline row at y, over a one-pixel dark rim. */
    public void drawCenteredText(Canvas g, String text, int x, int y, int color, BitmapFont font) {
        int top = y - font.lineHeight();
        font.drawColored(g, text, x - 1, top, 2, 0x000000);
        font.drawColored(g, text, x + 1, top, 2, 0x000000);
        font.drawColored(g, text, x, top - 1, 2, 0x000000);
        font.drawColored(g, text, x, top + 1, 2, 0x000000);
        font.drawColored(g, text, x, top, 2, color);
    }
}
