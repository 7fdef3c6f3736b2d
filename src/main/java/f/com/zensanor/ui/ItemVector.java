/*
 * Tracks scrolling for one rectangular list area. layout() fixes the geometry and resets all
 * state. onPointer() turns a press, drag and release into scrollY changes or a tapped row. show()
 * moves scrollY so a row is in view. update(), called each step, clamps scrollY and eases
 * scrollOffset toward it. The owner reads scrollOffset to draw the rows and tapped to act on a
 * tap.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/** Scroll state of a list area: keys and drags set scrollY, update eases scrollOffset towards it. */
public final class ItemVector {
    /** Where the list is scrolling to, 0..scrollLimit. */
    public int scrollY;
    public int scrollLimit;
    /** How far the rows are drawn scrolled up now. */
    public int scrollOffset;
    /** The pointer is dragging the list. */
    public boolean active;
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
    public void layout(int count, int rowHeight, int x, int y, int w, int h, boolean vertical, int columns) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.rowHeight = rowHeight;
        this.vertical = vertical;
        this.columns = columns < 1 ? 1 : columns;
        // Rows fill lines of columns each, rounded up: 7 rows in 3 columns make 3 lines.
        int lines = (count + this.columns - 1) / this.columns;
        // Total length minus the visible length: 3 lines of 20 in a vertical area 50 high give 10.
        // A list that fits goes negative and is clamped to 0 below.
        scrollLimit = lines * rowHeight - (vertical ? h : w);
        if (scrollLimit < 0) {
            scrollLimit = 0;
        }
        // Every layout starts at the top and drops any earlier scroll, drag or tap.
        scrollY = scrollOffset = 0;
        active = false;
        tapped = -1;
    }

    public void update() {
        // Clamped here too, because show() moves scrollY without a clamp.
        if (scrollY < 0) {
            scrollY = 0;
        }
        if (scrollY > scrollLimit) {
            scrollY = scrollLimit;
        }
        int gap = scrollY - scrollOffset;
        // Half the remaining distance each step, then snap, so a scroll settles in a few steps.
        scrollOffset += (gap > -2 && gap < 2) ? gap : gap / 2;
    }

    /** Scrolls just enough that the given row is in view. */
    public void show(int row) {
        int top = row / columns * rowHeight;
        int view = vertical ? height : width;
        if (top < scrollY) {
            scrollY = top;
        } else if (top + rowHeight > scrollY + view) {
            scrollY = top + rowHeight - view;
        }
    }

    /** Follows a pointer drag that starts inside the area; a press and release without moving taps a row. */
    public void onPointer() {
        // Only the position along the scroll axis is used here; the other axis matters just for
        // the tapped column.
        int at = vertical ? Main.pointerY : Main.pointerX;
        // The press is latched until the step after its release, so a tap within one step counts;
        // a drag clears it, and is followed while the pointer is down.
        if (!active) {
            // A gesture starts only from a press or a held pointer inside the area; a drag begun
            // elsewhere is ignored even if it crosses into it.
            if (!(Main.pointerPressed || Main.pointerDown) || !Main.isInside(x, y, width, height)) {
                return;
            }
            active = true;
            dragged = false;
            // lastPointer is the point each drag delta is measured from.
            lastPointer = at;
        }
        if (Main.pointerDown) {
            // A pointer moving toward smaller coordinates gives a positive delta and scrolls
            // further into the list.
            int delta = lastPointer - at;
            if (delta != 0) {
                dragged = true;
                lastPointer = at;
                scrollY += delta;
                if (scrollY < 0) {
                    scrollY = 0;
                }
                if (scrollY > scrollLimit) {
                    scrollY = scrollLimit;
                }
                // A drag moves the rows with the finger, without easing.
                scrollOffset = scrollY;
            }
        } else {
            active = false;
            if (!dragged) {
                // along turns the release point into list coordinates by adding the current
                // scroll; across picks the column.
                int along = (vertical ? Main.pointerY - y : Main.pointerX - x) + scrollOffset;
                int across = vertical ? Main.pointerX - x : Main.pointerY - y;
                int column = across * columns / Math.max(1, vertical ? width : height);
                tapped = along / rowHeight * columns + Math.max(0, Math.min(columns - 1, column));
            }
        }
    }
}
