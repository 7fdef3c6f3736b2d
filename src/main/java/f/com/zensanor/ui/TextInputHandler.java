package f.com.zensanor.ui;

import f.com.zensanor.main.Game;
import f.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Handles text input for menu options.
 */
public final class TextInputHandler implements CommandListener {
// -----------------------------------------------------------------------
// Variables
// -----------------------------------------------------------------------

    private MenuItem item;
    private final TextBox box;

// -----------------------------------------------------------------------
// Constructors
// -----------------------------------------------------------------------

    TextInputHandler(MenuItem menuItem, TextBox textBox) {
        item = menuItem;
        box = textBox;
    }

// -----------------------------------------------------------------------
// Implementation of the CommandListener interface
// -----------------------------------------------------------------------

    @Override
    public void commandAction(Command command, Displayable displayable) {
        // Only a command labelled exactly AppLabels.OK keeps the typed text. Any other command
        // drops it but still brings the canvas back.
        if (command.getLabel().equals(AppLabels.OK))
            item.setText(box.getString());

        // Show the game canvas again
        Display.getDisplay(GameMidlet.instance).setCurrent(f.com.zensanor.main.Main.instance);

        // Restore the game canvas
        Game.instance.setFullScreenMode(true);
        // Set last, so the field is submitted only once the canvas is back in full screen.
        item.submitted = true;
    }
}
