package e.com.zensanor.core;

import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Canvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's menu: a list box in the middle of the screen. Keys 2/8 move, 5 or the left soft key
 * choose, the right soft key closes; a tap chooses the item under it and a tap beside the box
 * closes it.
 */
public final class MenuView {
    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final int PAD = 4;

    public boolean visible;

    private Menu menu;
    private int selected;
    private int scroll;

    // Layout of the last show(): box bounds and each row's top and height, relative to the box.
    private int boxX, boxY, boxW, boxH, contentH;
    private int[] rowTop, rowH;
    private String[][] lines;

    public void show(Menu menu) {
        this.menu = menu;
        selected = 0;
        scroll = 0;
        layout();
        visible = menu.size() > 0;
        // A press the screen under it left unread must not move or choose in the new menu.
        Main.keysPressed[2] = Main.keysPressed[8] = Main.keysPressed[5] = Main.keysPressed[12] = Main.keysPressed[13] = false;
    }

    public void close() {
        visible = false;
        menu = null;
    }

    public void update() {
        if (!visible) {
            return;
        }
        if (take(2)) {
            selected = (selected + menu.size() - 1) % menu.size();
            keepVisible();
        }
        if (take(8)) {
            selected = (selected + 1) % menu.size();
            keepVisible();
        }
        if (take(13)) {
            close();
            return;
        }
        if (take(5) | take(12)) {
            choose(selected);
            return;
        }
        if (Main.touchEvent && Main.touchReleased) {
            int hit = rowAt();
            Main.consumeTouch();
            if (hit >= 0) {
                choose(hit);
            } else if (!Main.isInside(boxX, boxY, boxW, boxH)) {
                close();
            }
        }
    }

    private static boolean take(int key) {
        boolean down = Main.keysPressed[key];
        Main.keysPressed[key] = false;
        return down;
    }

    public void paint(Canvas canvas) {
        if (!visible) {
            return;
        }
        Graphics g = canvas.getNative();
        g.setColor(0x202020);
        g.fillRect(boxX, boxY, boxW, boxH);
        g.setColor(0xE0B040);
        g.drawRect(boxX, boxY, boxW - 1, boxH - 1);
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
                g.drawString(lines[i][l], boxX + boxW / 2, top + PAD / 2 + l * FONT.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    private void choose(int index) {
        MenuItem item = (MenuItem) menu.elementAt(index);
        // Closed first, so a listener may show the next menu.
        close();
        if (item.listener != null) {
            item.listener.onAction(item.action, Integer.valueOf(item.page));
        }
    }

    private void layout() {
        int n = menu.size();
        rowTop = new int[n];
        rowH = new int[n];
        lines = new String[n][];
        int widest = 0;
        contentH = 0;
        for (int i = 0; i < n; i++) {
            lines[i] = ((MenuItem) menu.elementAt(i)).label.split("\n");
            for (int l = 0; l < lines[i].length; l++) {
                widest = Math.max(widest, FONT.stringWidth(lines[i][l]));
            }
            rowTop[i] = contentH + 2;
            rowH[i] = lines[i].length * FONT.getHeight() + PAD;
            contentH += rowH[i] + 2;
        }
        contentH += 2;
        boxW = Math.min(Main.screenWidth - 8, widest + 24);
        boxH = Math.min(Main.screenHeight - 16, contentH);
        boxX = (Main.screenWidth - boxW) / 2;
        boxY = (Main.screenHeight - boxH) / 2;
    }

    private void keepVisible() {
        if (rowTop[selected] < scroll) {
            scroll = rowTop[selected] - 2;
        } else if (rowTop[selected] + rowH[selected] > scroll + boxH) {
            scroll = rowTop[selected] + rowH[selected] + 2 - boxH;
        }
        scroll = Math.max(0, Math.min(scroll, contentH - boxH));
    }

    /** The row under the pointer, or -1. */
    private int rowAt() {
        if (!Main.isInside(boxX, boxY, boxW, boxH)) {
            return -1;
        }
        for (int i = 0; i < rowTop.length; i++) {
            if (Main.isInside(boxX, boxY + rowTop[i] - scroll, boxW, rowH[i])) {
                return i;
            }
        }
        return -1;
    }
}
