package e.com.zensanor.game;

import e.com.zensanor.main.GameMidlet;
import e.com.zensanor.ui.Texts;
import e.com.zensanor.ui.MenuButton;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/** The native screens: the game's canvas and the phone's own text editor. */
public final class ScreenManager {
    public static void show(Object screen) {
        Display.getDisplay(GameMidlet.instance).setCurrent((Displayable) screen);
    }

    /** Opens the phone's editor on the field's text; its listener writes the text back. */
    public static void edit(MenuButton field) {
        TextBox box = new TextBox(field.label, field.getText(), MenuButton.MAX_LENGTH, field.inputType);
        box.addCommand(new Command(Texts.OK, Command.OK, 1));
        box.addCommand(new Command(Texts.cancelText, Command.CANCEL, 2));
        box.setCommandListener(new SendListener(field, box));
        show(box);
    }
}
