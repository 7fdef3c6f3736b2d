/*
 * Shows one Menu at a time as a centred list box that can scroll. showMenu lays out the rows once,
 * update reads keys and taps each step, and paint draws the rows shifted up by scroll inside a
 * clipped window. Row positions are measured from the top of the content, which can be taller than
 * the box.
 */
package d.com.zensanor.engine;

import d.com.zensanor.core.Canvas;
import d.com.zensanor.main.Main;

import javax.microedition.lcdui.Font;

/**
 * The game's menu: a list box in the middle of the screen. Keys 2/8 move, 5 or the left soft key
 * choose, the right soft key closes; a tap chooses the line under it and a tap beside the box
 * closes it. open and initialized both say it is up.
 */
public final class MenuView {
    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public boolean open;
    public boolean initialized;

    private Menu menu;
    private int selected, scroll;
    private int boxX, boxY, boxW, boxH, contentH;
    private int[] rowTop, rowH;
    private String[][] lines;

    public void showMenu(Menu menu) {
        this.menu = menu;
        selected = scroll = 0;
        layout();
        // An empty menu leaves the view closed, so update and paint both skip it.
        open = initialized = menu.size() > 0;
        // A press the screen under it left unread must not move or choose in the new menu.
        Main.clearInput();
    }

    public void close() {
        open = initialized = false;
        menu = null;
    }

    public void update() {
        if (!open) {
            return;
        }
        if (take(2)) {
            // Moves up and wraps around: from row 0 of 3, (0 + 3 - 1) % 3 gives 2.
            selected = (selected + menu.size() - 1) % menu.size();
            keepVisible();
        }
        if (take(8)) {
            selected = (selected + 1) % menu.size();
            keepVisible();
        }
        // Closing is checked first, and the else-if chain allows only one action per step.
        if (take(13)) {
            close();
        } else if (take(5) || take(12)) {
            choose(selected);
        } else if (Main.clicked) {
            int hit = rowAt();
            Main.consumeClick();
            if (hit >= 0) {
                choose(hit);
            } else if (!Main.isPointerInside(boxX, boxY, boxW, boxH)) {
                close();
            }
        }
    }

    private static boolean take(int key) {
        // Reading a key clears it, so one press acts only once.
        boolean k = Main.keys[key];
        Main.keys[key] = false;
        return k;
    }

    public void paint(Canvas canvas) {
        if (!open) {
            return;
        }
        javax.microedition.lcdui.Graphics g = canvas.getNative();
        g.setColor(0x202020);
        g.fillRect(boxX, boxY, boxW, boxH);
        g.setColor(0xE0B040);
        g.drawRect(boxX, boxY, boxW - 1, boxH - 1);
        // The clip sits inside the border, so rows scrolled past the edges don't draw over it.
        g.setClip(boxX + 1, boxY + 1, boxW - 2, boxH - 2);
        g.setFont(FONT);
        for (int i = 0; i < menu.size(); i++) {
            int top = boxY + rowTop[i] - scroll;
            if (i == selected) {
                g.setColor(0x3C6E9F);
                g.fillRect(boxX + 2, top, boxW - 4, rowH[i]);
            }
            g.setColor(0xFFFFFF);
            for (int l = 0; l < lines[i].length; l++) {
                // Each line is centred on the box, 2 pixels below the row top and one font height
                // below the line before it.
                g.drawString(lines[i][l], boxX + boxW / 2, top + 2 + l * FONT.getHeight(),
                        javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.HCENTER);
            }
        }
        Main.resetClip(canvas);
    }

    private void choose(int index) {
        // The item is fetched before close, which sets menu to null.
        MenuItem item = (MenuItem) menu.elementAt(index);
        // Closed first, so the item may show the next menu.
        close();
        item.press();
    }

    private void layout() {
        int n = menu.size();
        rowTop = new int[n];
        rowH = new int[n];
        lines = new String[n][];
        int widest = 0;
        // Starts at 2 for the top margin, and each row adds its height plus a 2-pixel gap: with a
        // 12-pixel font and two one-line rows, row 1 sits at 20 and contentH ends at 38.
        contentH = 2;
        for (int i = 0; i < n; i++) {
            lines[i] = d.com.zensanor.ui.Util.split(((MenuItem) menu.elementAt(i)).label, "\n", 0);
            for (int l = 0; l < lines[i].length; l++) {
                widest = Math.max(widest, FONT.stringWidth(lines[i][l]));
            }
            rowTop[i] = contentH;
            rowH[i] = lines[i].length * FONT.getHeight() + 4;
            contentH += rowH[i] + 2;
        }
        // The box is 24 wider than the widest line, but no wider than the screen less 8; its
        // height is capped at the screen less 16, so longer menus scroll.
        boxW = Math.min(Main.screenWidth - 8, widest + 24);
        boxH = Math.min(Main.screenHeight - 16, contentH);
        boxX = (Main.screenWidth - boxW) / 2;
        boxY = (Main.screenHeight - boxH) / 2;
    }

    private void keepVisible() {
        // Scrolls so the chosen row shows with a 2-pixel margin: with a boxH of 100 and a row at
        // 110 that is 16 high, scroll becomes 28.
        if (rowTop[selected] < scroll) {
            scroll = rowTop[selected] - 2;
        } else if (rowTop[selected] + rowH[selected] > scroll + boxH) {
            scroll = rowTop[selected] + rowH[selected] + 2 - boxH;
        }
        // Clamped to the range 0 to contentH - boxH; when everything fits, the result is 0.
        scroll = Math.max(0, Math.min(scroll, contentH - boxH));
    }

    /** The line under the pointer, or -1. */
    private int rowAt() {
        // Rows scrolled outside the box are clipped, so a pointer outside the box matches none of
        // them.
        if (!Main.isPointerInside(boxX, boxY, boxW, boxH)) {
            return -1;
        }
        for (int i = 0; i < rowTop.length; i++) {
            if (Main.isPointerInside(boxX, boxY + rowTop[i] - scroll, boxW, rowH[i])) {
                return i;
            }
        }
        return -1;
    }
}
