package f.com.zensanor.ui;

import javax.microedition.lcdui.Font;

/** The fonts of the notice box: its message and its caption. */
public final class Hud {
    public static Element renderer = new Element(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xffffff);
    public static Element textInput = new Element(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xffff80);
}
