/*
 * Scrolls a list of equal-height rows. layout sets the area and the largest offset. update eases
 * the offset towards its target each frame, drag ties it to the pointer, show brings a row into
 * view, and tapped maps a tap to a row. step combines these with keys and soft-key buttons for one
 * frame of a MenuPanel, and slides the panel.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;

/**
 * The scrolling of a list of rows: currentY (also contentHeight) eases towards targetY, at most
 * maxY; a drag moves it with the pointer. step runs the item list that the message handler shows.
 */
public final class ItemLayout {
    public int contentHeight, currentY, targetY, maxY;
    public boolean dragging;
    private int count, rowHeight, x, y, w, h;
    private int dragFrom;

    public void layout(int count, int rowHeight, int x, int y, int w, int h, boolean vertical, int mode) {
        this.count = count;
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        // Ten rows of 20 in a 120-pixel area give a maxY of 80; rows that all fit give 0.
        maxY = Math.max(0, count * rowHeight - h);
        // Every new layout starts scrolled to the top.
        contentHeight = currentY = targetY = 0;
    }

    public void init(int count, int rowHeight, int x, int y, int w, int h, boolean vertical, int mode) {
        layout(count, rowHeight, x, y, w, h, vertical, mode);
    }

    public void update() {
        if (!Main.pointerDown) {
            dragging = false;
        }
        int gap = targetY - currentY;
        // Halves the gap each step: 40 moves 20, then 10, and a gap under 2 snaps shut.
        currentY += gap > -2 && gap < 2 ? gap : gap / 2;
        contentHeight = currentY;
    }

    /** The pointer is down and moving: the rows follow it. */
    public void drag() {
        if (!dragging) {
            dragging = true;
            // Anchored at the first moving step, so later steps move by the pointer's travel from
            // there.
            dragFrom = Main.pointerY + currentY;
        }
        // Moving the pointer up 30 pixels scrolls down 30, kept within 0 to maxY.
        targetY = currentY = contentHeight = Math.max(0, Math.min(maxY, dragFrom - Main.pointerY));
    }

    /** Scrolls so that row shows. */
    public void show(int row) {
        // A row above the view aligns to the top. With rowHeight 20, h 100 and targetY 0, row 6
        // ends at 140, so targetY becomes 40.
        if (row * rowHeight < targetY) {
            targetY = row * rowHeight;
        } else if ((row + 1) * rowHeight > targetY + h) {
            targetY = Math.min(maxY, (row + 1) * rowHeight - h);
        }
    }

    /** The row a tap ended on, or -1. */
    public int tapped() {
        if (!Main.clicked || !Main.isPointerInside(x, y, w, h)) {
            return -1;
        }
        // With y 50, pointerY 95 and currentY 40, (95 - 50 + 40) / 20 gives row 4.
        int row = (Main.pointerY - y + currentY) / rowHeight;
        return row < count ? row : -1;
    }

    /**
     * One step of the item list: a row is chosen by keys 2/8 or a tap, the pick and close keys by
     * the soft keys or a tap; the panel slides from startY towards hoverState. False once it has
     * slid out and can be dropped.
     */
    public static boolean step(MenuPanel list) {
        // The rows' scroller is a shared static, not the list's own; null means no tap or scroll
        // handling.
        ItemLayout rows = MenuPanel.itemList;
        int last = list.itemCount - 1;
        int tapped = rows == null ? -1 : rows.tapped();
        if (tapped >= 0) {
            Main.consumeClick();
            list.selectedIndex = tapped;
        }
        boolean moved = true;
        if (take(2)) {
            list.selectedIndex--;
        } else if (take(8)) {
            list.selectedIndex++;
        } else {
            moved = false;
        }
        // handleMessage reads the entry at selectedIndex, so it must be a row; -1 when there is none.
        list.selectedIndex = Math.max(Math.min(list.selectedIndex, last), last < 0 ? -1 : 0);
        if (rows != null) {
            if (moved && list.selectedIndex >= 0) {
                rows.show(list.selectedIndex);
            }
            rows.update();
        }
        // Keys 12 and 13 or a tap pick the header or the right pane; only one of the two acts per
        // step.
        if (take(12) || list.headerLayer.tapped()) {
            Main.consumeClick();
            list.headerLayer.press();
        } else if (take(13) || list.rightPane.tapped()) {
            Main.consumeClick();
            list.rightPane.press();
        }
        // startY eases towards hoverState the same way the rows do.
        int gap = list.hoverState - list.startY;
        list.startY += gap > -2 && gap < 2 ? gap : gap / 2;
        // False once hoverState equals startX + width and startY has reached it.
        return !(list.hoverState == list.startX + list.width && list.startY == list.hoverState);
    }

    /**
     * Reads and clears the key, so one press acts once.
     */
    private static boolean take(int key) {
        boolean k = Main.keys[key];
        Main.keys[key] = false;
        return k;
    }
}
