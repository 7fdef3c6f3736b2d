/*
 * Keeps the row box and the vertical scroll of the item list, and runs one frame of the list's
 * input and slide. step reads the shared rows from ItemPanel.items, moves panel.selectedIndex by
 * key or tap, clamps it, scrolls that row into view with show, fires the soft keys and eases
 * slideX towards slideTarget.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.Main;

/** The rows of the item list: their box, the scroll, and the list's steps. */
public final class ItemVector {
    public int scroll;
    private int rowHeight;
    private int x;
    private int y;
    private int width;
    private int height;

    public void layout(int count, int rowHeight, int x, int y, int width, int height, boolean vertical, int step) {
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Every new layout starts scrolled to the top.
        scroll = 0;
    }

    /** Scrolls as little as needed for the row to show whole. */
    private void show(int row) {
        // The bottom 10 pixels are left out, the same strip the tap test leaves out. With
        // rowHeight 20, height 110 and scroll 0, row 5 ends at 120, past 100, so scroll becomes
        // 20.
        int visible = height - 10;
        if (row * rowHeight < scroll) {
            scroll = row * rowHeight;
        } else if ((row + 1) * rowHeight > scroll + visible) {
            scroll = (row + 1) * rowHeight - visible;
        }
    }

    /**
     * One step of the list shown: keys 2/8 or a tap choose a row, the soft keys fire its two
     * keys, and the panel slides towards slideTarget. False once it has slid out.
     */
    public static boolean step(ItemPanel panel) {
        ItemVector rows = ItemPanel.items;
        int last = panel.itemCount - 1;
        if (Main.keys[2]) {
            panel.selectedIndex--;
        } else if (Main.keys[8]) {
            panel.selectedIndex++;
        } else if (rows != null && Main.tapped(rows.x, rows.y, rows.width, rows.height - 10)) {
            // The tap's y, shifted by the scroll, is divided by the row height: pointerY 50, y 40,
            // scroll 20 and rowHeight 20 give row 1.
            panel.selectedIndex = (Main.pointerY - rows.y + rows.scroll) / rows.rowHeight;
        }
        // The pick sends the entry at selectedIndex, so it stays a row; -1 when there is none.
        panel.selectedIndex = Math.max(Math.min(panel.selectedIndex, last), last < 0 ? -1 : 0);
        // Only the clamped value is scrolled to: with 5 rows, 6 became 4 and -1 became 0.
        if (rows != null && panel.selectedIndex >= 0) {
            rows.show(panel.selectedIndex);
        }
        ChatButton.fireKeys(panel.leftSlot, null, panel.rightSlot);
        int gap = panel.slideTarget - panel.slideX;
        // The gap is halved each frame until it is under 2, then closed: a gap of 10 moves by 5,
        // 2, 1, 1, 1.
        panel.slideX += (gap > -2 && gap < 2) ? gap : gap / 2;
        // Both keys set slideTarget to the panel's right edge: it slides out to the left.
        return !(panel.slideTarget == panel.anchorX + panel.width && panel.slideX == panel.slideTarget);
    }
}
