/*
 * Builds a menu from the enabled help entries and, acting as that menu's listener, shows the
 * chosen entry's help text as a message.
 */
package d.com.zensanor.core;

import d.com.zensanor.engine.CommandListener;
import d.com.zensanor.engine.Menu;
import d.com.zensanor.engine.MenuItem;
import d.com.zensanor.main.GameScr;
import d.com.zensanor.ui.Actor;
import d.com.zensanor.ui.NewsEntry;

import java.util.Vector;

/** The help list; choosing an entry shows its help in the paged dialog, a line a page. */
public final class MacroRegistry implements CommandListener {
    public static Vector entries = new Vector();

    public static void show() {
        Menu menu = new Menu("vHelp");
        MacroRegistry listener = new MacroRegistry();
        for (int i = 0; i < entries.size(); i++) {
            MacroEntry entry = (MacroEntry) entries.elementAt(i);
            if (entry.enabled) {
                // The item id is the index in entries, not the position in the menu, so skipped
                // entries don't shift the mapping; entries must keep their order while the menu is
                // up.
                menu.addElement(new MenuItem(entry.name, listener, i, null));
            }
        }
        GameScr.screen.showMenu(menu);
    }

    public void performAction(int id, Object data) {
        NewsEntry.addMessage(((MacroEntry) entries.elementAt(id)).helpText, new Actor());
    }
}
