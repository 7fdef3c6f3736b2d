/*
 * Tracks a list's scroll band: build sets its geometry and row count and resets the scroll, show
 * keeps a row in view, tapped maps a tap to a row, and step drives a whole ItemList for one frame.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.Main;

/** The scroll band of a list: its rows, its place on screen and how far it is scrolled. */
public final class ItemBuffer {
    public int offset;
    private int count, rowHeight, x, y, w, h;

    public void build(int count, int rowHeight, int x, int y, int w, int h, boolean clip, int step) {
        this.count = count;
        this.rowHeight = rowHeight;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        offset = 0;
    }

    /** Scrolls so that row i is in the band. */
    public void show(int i) {
        // With rowHeight 20 and h 60, showing row 4 from offset 0 gives max(0, 40) = 40; showing
        // row 1 from offset 40 gives 20.
        offset = Math.max(Math.min(offset, i * rowHeight), (i + 1) * rowHeight - h);
    }

    /** The row a tap in the band ended on, or -1. */
    public int tapped() {
        if (Main.tap(x, y, w, h)) {
            // With y 50, pointerY 75, offset 40 and rowHeight 20 the row is 3; rowHeight is 0
            // until build runs.
            int i = (Main.pointerY - y + offset) / rowHeight;
            return i < count ? i : -1;
        }
        return -1;
    }

    /**
     * One step of the shown list: the row choice by keys 2/8 or a tap, its two soft keys, and the
     * slide of the panel from slideX towards slideTarget. False once it has slid out.
     */
    public static boolean step(ItemList view) {
        int last = view.itemCount - 1;
        if (ItemList.itemList != null) {
            int row = ItemList.itemList.tapped();
            if (row >= 0) {
                view.selectedIndex = row;
            }
        }
        if (Main.keys[2]) {
            view.selectedIndex--;
        } else if (Main.keys[8]) {
            view.selectedIndex++;
        }
        // The pick sends the row at selectedIndex, so it stays a row; -1 when there is none.
        view.selectedIndex = Math.max(Math.min(view.selectedIndex, last), last < 0 ? -1 : 0);
        if (ItemList.itemList != null && view.selectedIndex >= 0) {
            ItemList.itemList.show(view.selectedIndex);
        }
        if (!view.leftSlot.poll(12)) {
            view.rightSlot.poll(13);
        }
        int gap = view.slideTarget - view.slideX;
        // Halves the gap each step and snaps once it is within 1: from 0 to 100 the steps are 50,
        // 75, 87, 93, 96, 98, 99, 100.
        view.slideX += (gap > -2 && gap < 2) ? gap : gap / 2;
        return !(view.slideTarget == view.originX + view.width && view.slideX == view.slideTarget);
    }
}
