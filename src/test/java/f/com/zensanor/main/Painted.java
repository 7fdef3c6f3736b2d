package f.com.zensanor.main;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

/** One paint of the canvas as the host asks for it, keeping the strings it draws. */
public final class Painted extends Graphics {
    private final List<String> texts = new ArrayList<String>();

    public void drawString(String s, int x, int y, int anchor) {
        texts.add(s);
    }

    /** The strings the canvas draws now. */
    public static List<String> texts() {
        Painted g = new Painted();
        Main.instance.paint(g);
        return g.texts;
    }

    /** Whether a string the canvas draws now starts with the prefix. */
    public static boolean shows(String prefix) {
        for (String s : texts()) {
            if (s.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
