/*
 * Makes the given screen current on the Display of GameMidlet.midlet, so that field must be set
 * before show is called.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Display;

public final class Notifier {
    /** Puts the screen back on the display. */
    public static void show(javax.microedition.lcdui.Displayable screen) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(screen);
    }
}
