/*
 * Handles the commands of a text box opened from a menu button, copying the typed text into that
 * button when OK is chosen.
 */
package e.com.zensanor.game;

import e.com.zensanor.main.GameMidlet;
import e.com.zensanor.main.GameScreen;
import e.com.zensanor.ui.Texts;
import e.com.zensanor.ui.MenuButton;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.TextBox;

public final class SendListener implements CommandListener {

    private MenuButton menu;
    private final TextBox box;

    SendListener(MenuButton menu, TextBox box) {
        this.menu = menu;
        this.box = box;
    }

    @Override
    public void commandAction(Command command, Displayable disp) {
        // Any other command leaves the button's text unchanged.
        if (command.getLabel().equals(Texts.OK)) {
            menu.setText(box.getString());
        }
        // Every command returns to the game canvas in full-screen mode and marks the button as
        // pressed.
        ScreenManager.show(GameMidlet.canvas);
        GameScreen.canvas.setFullScreenMode(true);
        menu.pressed = true;
    }
}
