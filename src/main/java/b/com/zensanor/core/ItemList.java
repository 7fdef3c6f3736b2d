/*
 * Shows a centered panel that lists the entries of Row.rows in a scrollable area and sends the
 * selected entry's id through Service when the left button fires. show sizes and centers the
 * panel, takes the row count and builds the static ItemBuffer whose offset draw uses for
 * scrolling; draw falls back to no scroll while that buffer is null. handleMessage receives the
 * actions of both buttons and sets slideTarget through slideOut. clears drops the shared buffer.
 */
package b.com.zensanor.core;

import b.Static;
import b.com.zensanor.main.Environment;
import b.com.zensanor.game.Service;

public final class ItemList implements MessageHandler {
    int originX;
    private int originY;
    int width;
    private int height;
    Button leftSlot;
    Button rightSlot;
    /**
     * Height in pixels of each list row; draw and the ItemBuffer built in show both use it.
     */
    private int itemSpacing = 24;
    public int itemCount = 0;
    /**
     * Header height in pixels above the list area, where the selected row's icons are drawn.
     */
    private int margin = 50;
    public static ItemBuffer itemList;
    public int slideTarget;
    public int slideX;
    public int offsetX;
    public int offsetY;
    public boolean visible;
    public boolean compact;
    public String label;
    private KeyList holder;
    int hoverIndex;
    int selectedIndex;

    static {
        Static.regClass(52);
        cinitclone();
    }

    public void show(boolean flag) {
        ClientAccess.getLocal();
        this.visible = true;
        this.compact = flag;
        // Compact panels are shorter; only the taller layout is raised 10 pixels on screens under
        // 240 pixels high.
        if (this.compact) {
            this.width = 170;
            this.height = 118;
            this.originX = Environment.screenWidth / 2 - this.width / 2;
            this.originY = Environment.screenHeight / 2 - this.height / 2;
        } else {
            this.width = 170;
            this.height = 170;
            this.originX = Environment.screenWidth / 2 - this.width / 2;
            this.originY = Environment.screenHeight / 2 - this.height / 2;
            if (Environment.screenHeight < 240) {
                this.originY -= 10;
            }
        }

        this.slideX = this.originX;
        this.slideTarget = 0;
        // itemCount is a snapshot taken here, so rows added to Row.rows later are not drawn until
        // show runs again.
        this.itemCount = Row.rows.size();
        if (Environment.compact) {
            this.leftSlot.x = this.originX;
            this.leftSlot.y = this.originY + this.height + 5;
            this.rightSlot.x = this.originX + this.width - Button.WIDTH;
            this.rightSlot.y = this.originY + this.height + 5;
        }

        itemList = new ItemBuffer();
        // The scroll region starts below the header, so its height is the panel height minus
        // margin: 170 - 50 = 120 in the tall layout.
        itemList.build(this.itemCount, this.itemSpacing, this.originX, this.originY + this.margin, this.width, this.height - this.margin, true, 1);
    }

    private void slideOut() {
        // Only sets the target at the panel's right edge; slideX itself is not changed here.
        this.slideTarget = this.originX + this.width;
    }

    public ItemList() {
        this.holder = new KeyList("vItems");
        // The ids 1 and 2 given to the buttons are the action codes tested in handleMessage.
        this.leftSlot = new Button(Resources.LEFT_SLOT_TYPE, this, 1, null);
        this.rightSlot = new Button(Resources.RIGHT_SLOT_TYPE, this, 2, null);
    }

    public void draw(Canvas canvas) {
        canvas.translate(-this.slideX, 0);
        TextRenderer.drawFrame(canvas, this.originX, this.originY - 17, this.width, this.height + 17, -1, true);
        Style.renderer.draw(canvas, Resources.LIST_ITEM_BG, this.originX + this.width / 2, this.originY - 7, 2);
        // A bounds check, so a selection left over from an earlier, longer row list draws nothing.
        if (this.selectedIndex >= 0 && this.selectedIndex <= Row.rows.size() - 1) {
            Row selectedRow = (Row)Row.rows.elementAt(this.selectedIndex);
            if (selectedRow.icons != null) {
                ClientAccess.getLocal().draw(canvas, selectedRow.icons, Environment.screenWidth / 2, this.originY + 45, 1, false);
            }
        }

        ClientAccess.getLocal().draw(canvas, Environment.screenWidth / 2, this.originY + 45, 1, ClientAccess.getLocal().visibleLines, false);
        canvas.clipRect(this.originX, this.originY + this.margin, this.width, this.height - this.margin - 10);
        if (itemList != null) {
            canvas.translate(0, -itemList.offset);
        }

        for(int i = 0; i < this.itemCount; ++i) {
            int x = this.originX + 10;
            int y = this.originY + i * this.itemSpacing + this.margin;
            // Culls rows outside the scrolled window: with originY 100 and offset 0, row 3 has y =
            // 100 + 72 + 50 = 222, and it is drawn because 246 >= 150 and 222 <= 320.
            if (y + this.itemSpacing - (itemList != null ? itemList.offset : 0) >= this.originY + this.margin && y - (itemList != null ? itemList.offset : 0) <= this.originY + this.margin + this.height) {
                Row row = (Row)Row.rows.elementAt(i);
                Style style = Style.normal;
                if (i == this.selectedIndex) {
                    style = Style.selected;
                }

                if (row.title != null) {
                    style.draw(canvas, row.title, x + 20, y, 0);
                }

                // Only one right-aligned figure is shown per row; count wins over extraCount.
                if (row.count > 0) {
                    style.draw(canvas, row.count + " " + Resources.COUNT_SUFFIX, x + this.width - 20, y, 1);
                } else if (row.extraCount > 0) {
                    style.draw(canvas, row.extraCount + " " + Resources.EXTRA_SUFFIX, x + this.width - 20, y, 1);
                }

                if (row.icons != null) {
                    IconRenderer.draw(canvas, row.icons[0], x, y, 0, 0);
                }
            }
        }

        // Removes the horizontal slide shift and widens the clip to the full screen so the buttons
        // are not cut off by the list clip.
        canvas.translate(this.slideX, -canvas.getHeight());
        canvas.clipRect(0, 0, Environment.screenWidth, Environment.screenHeight);
        ListPainter.paint(canvas, this.leftSlot, null, this.rightSlot);
    }

    @Override
    public void handleMessage(int action, Object payload) {
        if (action == 2) {
            this.slideOut();
        }

        // Confirming needs the tall layout and a selection; the row id is cast to a byte before
        // sending.
        if (action == 1 && !this.compact && this.selectedIndex >= 0) {
            this.slideOut();
            // With no connection the request carries label; otherwise it uses code 4 with an empty
            // string.
            if (ClientAccess.getLocal().connection == null) {
                Service.getInstance().send((byte)2, (byte)((Row)Row.rows.elementAt(this.selectedIndex)).id, this.label);
            } else {
                Service.getInstance().send((byte)4, (byte)((Row)Row.rows.elementAt(this.selectedIndex)).id, "");
            }
        }

    }

    public static void cinitclone() {}

    public static void clears() {
        // draw treats a null buffer as zero scroll offset.
        itemList = null;
    }
}
