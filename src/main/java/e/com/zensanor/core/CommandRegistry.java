package e.com.zensanor.core;

import e.com.zensanor.main.Main;
import e.com.zensanor.ui.ChatBubble;
import e.com.zensanor.ui.Screen;

import java.util.Vector;

/** The help list (entries Command); choosing one shows its text in a paged bubble. */
public final class CommandRegistry implements MenuAction {
    public static Vector commands = new Vector();

    /** Lists the names of the enabled entries. */
    public static void show() {
        Menu menu = new Menu("vHelp");
        CommandRegistry listener = new CommandRegistry();
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.enabled) {
                menu.addElement(new MenuItem(command.name, listener, i, 0));
            }
        }
        Main.menuView.show(menu);
    }

    public void onAction(int action, Object caller) {
        if (action < commands.size()) {
            // A speaker lets each page give way to the next one, as the server's dialogs do.
            ChatBubble.show(((Command) commands.elementAt(action)).description, new Screen());
        }
    }
}
