/*
 * Handles commands from a text-entry box. When OK is chosen, it passes the box's current text to
 * the owning screen. For any command it then returns the display to the game screen, puts the game
 * canvas back in full-screen mode and sets the screen's refresh flag.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.main.Game;
import com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxCommandListener
        implements CommandListener {

    private Screen screen;

    private final TextBox textBox;

    TextBoxCommandListener(Screen s, TextBox t) {
        screen = s;
        textBox = t;
    }

    @Override
    public void commandAction(Command c, Displayable d) {
        String command = c.getLabel();

        // Only the OK label passes the typed text on; any other command just returns to the game.
        if (command.equals(Labels.OK)) {
            // The text is read only here, at the moment OK fires, so edits made before that point
            // are all included.
            screen.onInput(textBox.getString());
        }

        Navigator.goTo(GameMidlet.gameScreen);
        Game.gameCanvas.setFullScreenMode(true);

        screen.refresh = true;
    }

}
