package f.com.zensanor.ui;

import f.Static;
import f.com.zensanor.main.App;

// Renders a scrollable list of items, coordinating the background ({@link BackgroundRenderer}),
// icons ({@link IconRenderer}), and text ({@link ItemRenderer}) to produce the list UI.
public final class ItemListView implements Handler {
    // Left edge of the list panel
    int startX;
    private int originY;
    // Panel dimensions; width is fixed at 170 in the layout code below
    int width;
    private int height;

    Anchor headerBox;
    Anchor footerBox;

    private int rowHeight = 24;
    public int itemCount = 0;
    private int padding = 50;

    /**
     * Static, so all instances share one row vector; each layout call replaces it and clears()
     * drops it.
     */
    public static ItemVector items;

    public int slideTo;
    public int baseX;
    public int anchorX;
    public int anchorY;
    public boolean focused;
    public boolean compact;
    public String title;
    private Tag itemsTag = new Tag("vItems");

    int lastIndex;
    int selectedIndex;

    static {
        Static.regClass(52);
        cinitclone();
    }

    /**
     * Computes the panel position and size for the current screen and rebuilds the row vector.
     */
    public void layout(boolean layoutFit) {
        GameState.player();

        focused = true;

        compact = false;

        if (compact) {
            // Compact panel centered on the screen.
            width = 170;
            height = 118;
            startX = (App.screenWidth / 2) - (width / 2);
            originY = (App.screenHeight / 2) - (height / 2);
        } else {
            // Full panel centered on the screen.
            width = 170;
            height = 170;
            // With a 240-pixel-wide screen this gives startX = 120 - 85 = 35.
            startX = (App.screenWidth / 2) - (width / 2);
            originY = (App.screenHeight / 2) - (height / 2);

            if (App.screenHeight < 240) {
                // Nudges the panel upward on very short screens so the bottom edge stays on screen.
                originY -= 10;
            }
        }

        // Stores the start position as the base offset and resets the slide target.
        baseX = startX;
        slideTo = 0;
        itemCount = ListEntry.entries.size(); // Stores how many rows the vector must hold.

        if (App.footerVisible) {
            headerBox.x = startX;
            headerBox.y = originY + height + 5; // Places header just below the panel with a small gap.

            footerBox.x = startX + width - 68; // Right aligns footer inside the panel width.
            footerBox.y = originY + height + 5;
        }

        items = new ItemVector(); // Creates a fresh row vector for the list area.
        // The list area starts padding pixels below originY and is height - padding tall; with 170
        // and 50 that is 120 pixels, room for five 24-pixel rows.
        items.layout(
            itemCount, rowHeight, startX,
            originY + padding, width, height - padding,
            true,
            1
        );
    }

    private void slideOut() {
        // Stores the panel's right edge.
        slideTo = startX + width;
    }

    public ItemListView() {
        headerBox = new Anchor(Labels.headerText, this, 1, null);
        footerBox = new Anchor(Labels.footerText, this, 2, null);
    }

    public void draw(Graphics g) {
        // Layout sets baseX to startX, so anything drawn at startX lands at x 0.
        g.translate(-baseX, 0); // Converts panel local coordinates to world coordinates.

        BackgroundRenderer.draw(g, startX, originY - 17, width, height + 17, -1, true); // Draws the panel background including the title area.

        // Draws the title above the list area.
        ItemRenderer.titleRenderer.draw(g, Labels.titleText, startX+width/2, originY-7, 2);

        // Draws the selected entry's preview centered above the list
        int previewX = (App.screenWidth / 2);
        int previewY = originY + 45; // Below title, above list area
        ListEntry selectedEntry;
        // A negative selectedIndex means no selection; the upper-bound check keeps elementAt
        // inside entries before its anchors are read.
        if (selectedIndex >= 0 && selectedIndex <= ListEntry.entries.size() - 1
                && (selectedEntry = (ListEntry)ListEntry.entries.elementAt(selectedIndex)).anchors != null) {
            GameState.player().draw(g, selectedEntry.anchors, previewX, previewY, 1, false);
        }

        // Then draws the default graphic at the same position
        GameState.player().draw(g, previewX, previewY, 1, GameState.player().style, false);

        // Applies the list area rectangle.
        g.setClip(startX, originY + padding, width, height - padding - 10);

        if (items != null) {
            g.translate(0, -items.scrollOffset); // Shifts rows upward by the scroll offset to simulate scrolling.
        }

        // Draws each row of the list at its computed Y position after skipping off screen rows.
        final int rowInset = 10; // Left inset of each row inside the list area.
        // itemCount is fixed at layout time; rows past the entries' end, should they shrink, are
        // not drawn.
        for (int i = 0; i < itemCount && i < ListEntry.entries.size(); i++) {
            int rowX = startX + rowInset;          // Starts rendering just inside the list area edge.
            // For example, row 2 sits at originY + 48 + 50 before the scroll offset is subtracted.
            int rowY = originY + (i * rowHeight) + padding; // Computes row Y by offsetting index against row height plus inset top.

            // Skips rows that are entirely above the visible area to avoid drawing off the top edge.
            if (rowY + rowHeight - (items != null ? items.scrollOffset : 0) < originY + padding) continue;
            // Skips rows that are entirely below the visible area to avoid drawing off the bottom edge.
            if (rowY - (items != null ? items.scrollOffset : 0) > originY + height) continue;

            ListEntry entry = (ListEntry)ListEntry.entries.elementAt(i);

            ItemRenderer renderer = ItemRenderer.defaultRenderer;
            if (i == selectedIndex) renderer = ItemRenderer.selectedRenderer; // Switches to selected row drawing style.

            // Draws the label text starting near the left inner edge of the list.
            if (entry.label != null) renderer.draw(g, entry.label, rowX + 20, rowY, 0);

            // Renders count or, failing that, bonus as a right-aligned badge.
            if (entry.count > 0) renderer.draw(g, entry.count + " " + Labels.countSuffix, rowX + width - 20, rowY, 1);
            else if (entry.bonus > 0) renderer.draw(g, entry.bonus + " " + Labels.bonusSuffix, rowX + width - 20, rowY, 1);

            // Draws the item icon if an icon anchor is available for the row.
            if (entry.anchors != null) IconRenderer.draw(g, entry.anchors[0], rowX, rowY, 0, 0);
        }

        // Undoes the horizontal shift by -baseX too, so the buttons below are drawn where they are tapped.
        g.translate(baseX, -g.getOffsetY()); // Restores the origin after list item rendering.

        g.setClip(0, 0, App.screenWidth, App.screenHeight); // Applies the full screen rectangle.

        BoxRenderer.draw(g, headerBox, (Anchor) null, footerBox); // Draws the header and footer anchors.
    }

    @Override
    public void handle(int anchorId, Object item) {
        // Id 2 is footerBox and id 1 is headerBox, as set in the constructor; both slide the panel out.
        if (anchorId == 2) slideOut();

        // An index past the entries' end, as with an empty list, selects nothing.
        if (anchorId == 1 && !compact && selectedIndex >= 0 && selectedIndex < ListEntry.entries.size()) {
            // Sends the selected entry's id to the session.
            slideOut();

            // While the player has a disciple, message type 4 with an empty string goes out
            // instead of type 2 with the title.
            boolean hasDisciple = (GameState.player().partner != null);
            if (!hasDisciple) {
                // The cast keeps only the low 8 bits of the id, so ids above 127 arrive wrapped;
                // for example 300 becomes 44.
                Session.current().send((byte) 2, (byte) ((ListEntry)ListEntry.entries.elementAt(selectedIndex)).id, title);
            } else {
                Session.current().send((byte) 4, (byte) ((ListEntry)ListEntry.entries.elementAt(selectedIndex)).id, "");
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        // draw tolerates this; with items null the rows are drawn with no scroll offset.
        items = null;
    }

}
