/*
 * Makes a native screen current on the MIDlet's display; an object that is not a Displayable
 * throws ClassCastException.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** Switches the phone's display between the game canvas and the native screens. */
public final class ScreenManager {
    public static void show(Object screen) {
        Display.getDisplay(GameMidlet.midlet).setCurrent((Displayable) screen);
    }
}
