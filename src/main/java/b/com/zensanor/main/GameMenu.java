/*
 * A scene that lists the enabled menu entries: key 5 opens an entry's description wrapped to the
 * screen, and keys 2 and 8 move the choice or scroll the text. The right soft key steps back,
 * first from the text to the list, then off the navigator stack. The entry list is copied at
 * construction, so later changes to MenuRegistry do not reach a menu already open.
 */
package b.com.zensanor.main;

import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.MenuItem;
import b.com.zensanor.core.MenuRegistry;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.Style;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.ui.BaseScene;
import b.com.zensanor.ui.Navigator;

import java.util.Vector;

/** The game's menu: the enabled entries of MenuRegistry; one chosen shows its text, scrolled by 2/8. */
public final class GameMenu extends BaseScene {
    private final Vector entries = new Vector();
    private int selected;
    /** The text of the chosen entry, or null while the list shows. */
    private String[] lines;
    private int top;

    public GameMenu() {
        // Only enabled items are copied, so selected indexes this filtered list and not
        // MenuRegistry.items.
        for (int i = 0; i < MenuRegistry.items.size(); i++) {
            MenuItem item = (MenuItem) MenuRegistry.items.elementAt(i);
            if (item.enabled) {
                entries.addElement(item);
            }
        }
        leftButton = new Button(Resources.LEFT_SLOT_TYPE, this, 1, null);
        rightButton = new Button(Resources.RIGHT_SLOT_TYPE, this, 2, null);
    }

    public void update() {
        // With no entries last is -1, and the clamps below then hold the index at 0.
        int last = lines != null ? lines.length - 1 : entries.size() - 1;
        if (Main.keys[5]) {
            // The key is cleared so one press opens the entry once, not on every frame.
            Main.keys[5] = false;
            onMessage(1, null);
        } else if (Main.keys[2] || Main.keys[8]) {
            // Key 2 moves up and key 8 down; with both held, it moves up.
            int step = Main.keys[2] ? -1 : 1;
            if (lines != null) {
                // The top line can go as far as the last line, so with 10 lines top ranges from 0
                // to 9.
                top = Math.max(0, Math.min(top + step, last));
            } else {
                selected = Math.max(0, Math.min(selected + step, last));
            }
        }
        super.update();
    }

    public void onMessage(int id, Object data) {
        if (id == 1 && lines == null && selected < entries.size()) {
            MenuItem item = (MenuItem) entries.elementAt(selected);
            // Wrapped to the screen width less 20, which fits text drawn at x 10 with 10 pixels to
            // spare on the right.
            lines = Style.normal.wrap(item.description, Main.screenWidth - 20);
            top = 0;
        } else if (id == 2 && lines != null) {
            lines = null;
        } else if (id == 2 && Navigator.scenes.peek() == this) {
            Navigator.scenes.pop();
        }
    }

    public void render(Canvas c) {
        TextRenderer.drawFrame(c, 2, 2, Main.screenWidth - 4, Main.screenHeight - BaseScene.MARGIN - 4, -1, true);
        int lineHeight = Style.normal.lineHeight() + 2;
        // How many lines fit inside the frame at lineHeight apart, after its top and bottom
        // padding.
        int rows = (Main.screenHeight - BaseScene.MARGIN - 12) / lineHeight;
        if (lines != null) {
            for (int i = top; i < lines.length && i < top + rows; i++) {
                Style.normal.draw(c, lines[i], 10, 6 + (i - top) * lineHeight, 0);
            }
        } else {
            for (int i = 0; i < entries.size() && i < rows; i++) {
                Style.renderer.draw(c, ((MenuItem) entries.elementAt(i)).name, 10, 6 + i * lineHeight, 0);
                if (i == selected) {
                    c.setColor(0xffdd00);
                    // The chosen entry is marked by a small square left of its name.
                    c.fillRect(4, 6 + i * lineHeight + 4, 4, 4);
                }
            }
        }
        super.render(c);
    }
}
