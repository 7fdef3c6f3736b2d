/*
 * Clears Main.display, then makes the game canvas current again; the argument must be a MIDlet, or
 * the cast fails.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;

import javax.microedition.midlet.MIDlet;

public final class Screens {
    /** Back from a native screen: the MIDlet's game canvas shows again. */
    public static void show(Object midlet) {
        Main.display = null;
        javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet).setCurrent(Main.instance);
    }
}
