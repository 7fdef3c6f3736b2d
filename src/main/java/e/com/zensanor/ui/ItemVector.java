/*
 * Tracks one scrollable list area. init sets its geometry and scroll limit, show and scroll move
 * target, and advance, called once a step, brings scrollY toward it. Drags move target and scrollY
 * together, and a press released without movement becomes a row index in tapped.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** Scroll state of a list area: keys and drags set target, advance eases scrollY towards it. */
public final class ItemVector {
    /** Where the list is scrolling to, 0..maxTarget. */
    public int target;
    public int maxTarget;
    /** How far the rows are drawn scrolled up now. */
    public int scrollY;
    /** The pointer is dragging the list. */
    public boolean shown;
    /** Row tapped without a drag, or -1; the owner reads and resets it. */
    public int tapped = -1;

    private int x;
    private int y;
    private int width;
    private int height;
    private int rowHeight;
    private int columns;
    private boolean vertical;
    private int lastPointer;
    private boolean dragged;

    /**
     * count rows of rowHeight in the area (x, y, w, h); vertical lists scroll up and down, others
     * sideways; columns rows share one line.
     */
    public void init(int count, int rowHeight, int x, int y, int w, int h, boolean vertical, int columns) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.rowHeight = rowHeight;
        this.vertical = vertical;
        this.columns = columns < 1 ? 1 : columns;
        // Rows are grouped columns to a line: 7 rows in 2 columns make 4 lines, and at rowHeight
        // 20 in a 50 px view maxTarget is 80 - 50 = 30.
        int lines = (count + this.columns - 1) / this.columns;
        maxTarget = Math.max(0, lines * rowHeight - (vertical ? h : w));
        target = scrollY = 0;
        shown = false;
        tapped = -1;
    }

    public void advance() {
        target = Math.max(0, Math.min(target, maxTarget));
        // Clamping first also covers a target written directly. Each step then halves the gap,
        // truncating toward zero: going from 0 to 30, scrollY takes the values 15, 22, 26, 28 and
        // 29, then snaps to 30.
        int gap = target - scrollY;
        // Half the remaining distance each step, then snap, so a scroll settles in a few steps.
        scrollY += (gap > -2 && gap < 2) ? gap : gap / 2;
    }

    /** Scrolls just enough that the given row is in view. */
    public void show(int row) {
        // Row 5 in 2 columns starts at 2 * 20 = 40. With a 50 px view and target 0, its bottom at
        // 60 is out of view, so target becomes 10.
        int top = row / columns * rowHeight;
        int view = vertical ? height : width;
        if (top < target) {
            target = top;
        } else if (top + rowHeight > target + view) {
            target = top + rowHeight - view;
        }
    }

    /** Follows a pointer drag that starts inside the area; a press and release without moving taps a row. */
    public void scroll() {
        int at = vertical ? Main.touchY : Main.touchX;
        if (Main.touchDown) {
            // A press that starts outside the area is ignored for its whole length, because shown
            // stays false.
            if (!shown) {
                if (!Main.isInside(x, y, width, height)) {
                    return;
                }
                shown = true;
                dragged = false;
                lastPointer = at;
            }
            int delta = lastPointer - at;
            if (delta != 0) {
                dragged = true;
                lastPointer = at;
                target = Math.max(0, Math.min(target + delta, maxTarget));
                // A drag moves the rows with the finger, without easing.
                scrollY = target;
            }
        } else if (shown) {
            shown = false;
            if (!dragged) {
                int along = (vertical ? Main.touchY - y : Main.touchX - x) + scrollY;
                int across = vertical ? Main.touchX - x : Main.touchY - y;
                int column = across * columns / Math.max(1, vertical ? width : height);
                tapped = along / rowHeight * columns + Math.max(0, Math.min(columns - 1, column));
            }
        }
    }
}
