/*
 * Shows the help entries from the static items Vector as a core Menu; onSelect then queues the
 * chosen entry's help text in ChatPopup. It also builds three 12-pixel disc images once, at class
 * load.
 */
package f.com.zensanor.ui;

import f.com.zensanor.core.Menu;
import f.com.zensanor.core.MenuItem;
import f.com.zensanor.core.MenuListener;
import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;
import java.util.Vector;

/**
 * The help list (entries MenuItem2) and the slot icons of the paged dialog: iconId is an empty
 * slot's frame, filledIcon a filled slot, emptyIcon a slot past the count.
 */
public class MenuList implements MenuListener {

    public static Vector items = new Vector();

    /**
     * A fill of 0x00000000 is fully transparent, so this image is only a grey ring.
     */
    public static Image iconId = dot(0x00000000, 0xFFA0A0A0);
    public static Image filledIcon = dot(0xFFF0C030, 0xFF805010);
    public static Image emptyIcon = dot(0xFF505050, 0xFF303030);

    /** Lists the titles of the enabled entries; choosing one shows its help in the paged dialog. */
    public static void show() {
        Menu menu = new Menu("vHelp");
        MenuList listener = new MenuList();
        for (int i = 0; i < items.size(); i++) {
            MenuItem2 entry = (MenuItem2) items.elementAt(i);
            if (entry.enabled) {
                // The action is the entry's index in items, not its place in the menu, so skipped
                // disabled entries do not shift which help text opens.
                menu.addElement(new MenuItem(entry.label, listener, i, 0));
            }
        }
        Main.menu.show(menu);
    }

    public void onSelect(int action, Object data) {
        // Guards against an index that no longer exists if items shrank after the menu was built.
        if (action < items.size()) {
            // A speaker lets each page give way to the next one, as the server's dialogs do.
            ChatPopup.queue(((MenuItem2) items.elementAt(action)).help, 100000, new Message("", null, 0, null));
        }
    }

    // A 12 px disc with a 1 px rim, transparent around it.
    private static Image dot(int fill, int rim) {
        final int size = 12;
        int[] argb = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Doubled pixel-centre coordinates measured from the image centre: x 0 gives dx
                // -11 and x 11 gives 11, so the values stay integers.
                int dx = 2 * x + 1 - size, dy = 2 * y + 1 - size;
                int d = dx * dx + dy * dy;
                // d is four times the squared distance: up to radius 5 (d ≤ 100) is fill, up to
                // radius 6 (d ≤ 144) is rim, and beyond that the pixel stays 0, fully transparent.
                if (d <= (size - 2) * (size - 2)) {
                    argb[y * size + x] = fill;
                } else if (d <= size * size) {
                    argb[y * size + x] = rim;
                }
            }
        }
        // true keeps the alpha bytes; the array starts all zero, so the corners outside the disc
        // are clear.
        return Image.createRGBImage(argb, size, size, true);
    }
}
