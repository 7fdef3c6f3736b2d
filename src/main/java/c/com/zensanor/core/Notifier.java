package c.com.zensanor.core;

import c.com.zensanor.main.GameMidlet;

public final class Notifier {
    /** Puts the screen back on the display. */
    public static void show(javax.microedition.lcdui.Displayable screen) {
        lib.Display.getDisplay(GameMidlet.midlet).setCurrent(screen);
    }
}
