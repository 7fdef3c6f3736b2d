/*
 * Holds the one menu panel. Main.step updates it before anything else while isShowing is true, and
 * View paints it over the scene and any toast. A menu is a vector of ChatButtons, and picking one
 * closes the menu and then fires that button.
 */
package c.com.zensanor.main;

import c.com.zensanor.core.ChatButton;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.GameFont;
import c.com.zensanor.core.Painter;

import java.util.Vector;

/** The game's name for the canvas that holds its menu. */
public final class GameCanvas extends Main {
    public static final MenuPanel menuPanel = new MenuPanel();
    /**
     * A second name for the same panel object, not a separate controller.
     */
    public static final MenuPanel menuController = menuPanel;

    private GameCanvas() {
    }

    /** The game's menu: a list of items over the game; keys 2/8 choose, 5 or the left soft key picks. */
    public static final class MenuPanel {
        private static final int ROW = 22;
        public boolean isShowing;
        /**
         * Null whenever the menu is closed; update and paint rely on isShowing being true before
         * they use it.
         */
        private Vector items;
        private int selected;

        public void startMenu(Vector menu) {
            items = menu;
            selected = 0;
            isShowing = true;
        }

        public void close() {
            isShowing = false;
            items = null;
        }

        private int top() {
            // Centres the rows vertically. A screen 320 high with 5 rows of 22 gives a top of (320
            // - 110) / 2 = 105.
            return (screenHeight - items.size() * ROW) / 2;
        }

        void update() {
            int n = items.size();
            if (keys[2]) {
                // Adding n before subtracting keeps the index non-negative, so moving up from 0
                // wraps to n - 1; moving down from n - 1 wraps to 0.
                selected = (selected + n - 1) % n;
            } else if (keys[8]) {
                selected = (selected + 1) % n;
            }
            // Key 5 or the left soft key picks the highlighted row. Otherwise the rows are
            // hit-tested in order, and the first one the tap ended in wins.
            int pick = keys[5] || keys[12] ? selected : -1;
            for (int i = 0; i < n && pick < 0; i++) {
                if (tapped(20, top() + i * ROW, screenWidth - 40, ROW)) {
                    pick = i;
                }
            }
            if (pick >= 0) {
                ChatButton item = (ChatButton) items.elementAt(pick);
                // Closed first, so an item that opens another menu keeps it shown.
                close();
                item.fire();
            } else if (keys[13] || tapped(0, 0, screenWidth, screenHeight)) {
                close();
            }
        }

        void paint(Graphics g) {
            if (!isShowing) {
                return;
            }
            int y = top();
            // The frame reaches 4 pixels past the rows on every side of the list.
            Painter.draw(g, 16, y - 4, screenWidth - 32, items.size() * ROW + 8, -1, true);
            for (int i = 0; i < items.size(); i++) {
                if (i == selected) {
                    g.setColor(0xffcc66);
                    g.fillRect(20, y + i * ROW, screenWidth - 40, ROW);
                }
                // Newlines in a label become spaces, so each item stays on its single row.
                String label = ((ChatButton) items.elementAt(i)).label.replace('\n', ' ');
                GameFont.bold.draw(g, label, screenWidth / 2, y + i * ROW + 4, 2);
            }
        }
    }
}
