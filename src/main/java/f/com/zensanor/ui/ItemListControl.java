/*
 * Advances the item list by one step per call. A tap from ItemVector, then keys 2 and 8, pick the
 * row; the selection is clamped and, after a key move, scrolled into view. Soft keys or a tap fire
 * one anchor button, and baseX eases toward slideTo. The caller keeps calling step() while it
 * returns true.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/**
 * Runs the item list that the message handler shows: row choice by keys 2/8 or a tap, its two
 * anchors by the soft keys or a tap, and the slide of the panel from baseX towards slideTo.
 */
public final class ItemListControl {
    /** One step of the list; false once it has slid out and can be dropped. */
    public static boolean step(ItemListView view) {
        ItemVector rows = ItemListView.items;
        int last = view.itemCount - 1;
        if (rows != null) {
            rows.onPointer();
            // A tap past the last row is dropped, but the latch is cleared either way.
            if (rows.tapped >= 0) {
                if (rows.tapped <= last) {
                    view.selectedIndex = rows.tapped;
                }
                rows.tapped = -1;
            }
        }
        boolean moved = true;
        if (take(2)) {
            view.selectedIndex--;
        } else if (take(8)) {
            view.selectedIndex++;
        } else {
            moved = false;
        }
        // handle() reads entries at selectedIndex, so it must stay a row; -1 when there is none.
        view.selectedIndex = Math.max(Math.min(view.selectedIndex, last), last < 0 ? -1 : 0);
        if (rows != null) {
            // Only a key move scrolls to the selection; a tap leaves the scroll where the finger
            // put it.
            if (moved && view.selectedIndex >= 0) {
                rows.show(view.selectedIndex);
            }
            rows.update();
        }
        // The header is checked first: when both are hit in one step only the header fires, and
        // key 13 stays pressed for the next step.
        if (take(12) || BaseScreen.isShowing(view.headerBox)) {
            BaseScreen.nextAction = -1;
            view.headerBox.fire();
        } else if (take(13) || BaseScreen.isShowing(view.footerBox)) {
            BaseScreen.nextAction = -1;
            view.footerBox.fire();
        }
        int gap = view.slideTo - view.baseX;
        // Half the distance each step, then a snap: a gap of 40 closes by 20, 10, 5, 2, 1, 1 and
        // then the last 1.
        view.baseX += (gap > -2 && gap < 2) ? gap : gap / 2;
        // Both anchors set slideTo to the panel's right edge: the panel slides out to the left.
        return !(view.slideTo == view.startX + view.width && view.baseX == view.slideTo);
    }

    private static boolean take(int key) {
        // Reading a key clears it, so each press acts only once.
        if (Main.pressed[key]) {
            Main.pressed[key] = false;
            return true;
        }
        return false;
    }
}
