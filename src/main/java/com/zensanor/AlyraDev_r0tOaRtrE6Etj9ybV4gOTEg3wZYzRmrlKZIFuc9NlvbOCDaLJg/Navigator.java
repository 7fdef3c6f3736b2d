/*
 * Makes the given screen current on the MIDlet's Display; MIDP may apply the switch after this
 * call returns.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class Navigator {
    public static void goTo(Displayable screen) {
        Display.getDisplay(GameMidlet.midlet).setCurrent(screen);
    }
}
