/*
 * Plays the platform's information sound on the MIDlet's display, and does nothing while
 * GameMidlet.instance is still null.
 */
package d.com.zensanor.ui;

import d.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.AlertType;

public final class Alerts {
    /** The device's notice sound. */
    public static void play() {
        if (GameMidlet.instance != null) {
            AlertType.INFO.playSound(javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance));
        }
    }
}
