/*
 * Lays out and paints a centred, scrollable menu box of ListItem.entries, and turns messages from
 * its two layers into Logger sends. layout must run before draw, because it sets the box geometry,
 * the row count and the shared static itemList scroll state that draw reads. The selected row's
 * code is sent on message 1, with a different message type depending on whether the hud has a
 * sink.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.Game;
import d.com.zensanor.ui.Button;

public final class MenuPanel implements MessageHandler {

	int startX;

	private int originY;

	int width;

	private int height;

	Layer headerLayer;

	Layer rightPane;

	private int itemSpacing = 24;

	public int itemCount = 0;

	private int margin = 50;

	public static ItemLayout itemList;

	public int hoverState;

	public int startY;

	public int paneX;

	public int paneY;

	public boolean fadeIn;

	public boolean visible;

	public String label;

	private KeyList items = new KeyList("vItems");

	int pendingIndex;

	int selectedIndex;

	static {
		Static.regClass(52);
		cinitclone();
	}

	/**
	 * Centres a 170x170 box. On a 240x320 screen, startX = 120 - 85 = 35 and originY = 160 - 85 =
	 * 75. Screens shorter than 240 lift the box 10 pixels. The list area starts margin pixels
	 * below originY, and the static itemList is rebuilt on every call.
	 */
	public void layout(boolean flag) {
		AppContext.getHud();
		fadeIn = true;
		visible = false;
		// Menu panel layout
		if (visible) {
			width = 170;
			height = 118;
			startX = Game.screenWidth / 2 - width / 2;
			originY = Game.screenHeight / 2 - height / 2;
		} else {
			width = 170;
			height = 170;
			startX = Game.screenWidth / 2 - width / 2;
			originY = Game.screenHeight / 2 - height / 2;
			if (Game.screenHeight < 240)
				originY -= 10;
		}
		startY = startX;
		hoverState = 0;
		itemCount = ListItem.entries.size();
		if (Game.menuOpen) {
			headerLayer.x = startX;
			headerLayer.y = originY + height + 5;
			// Right-aligns this layer with the box edge, 5 pixels below the box.
			rightPane.x = (startX + width) - Button.WIDTH;
			rightPane.y = originY + height + 5;
		}
		itemList = new ItemLayout();
		itemList.layout(itemCount, itemSpacing, startX, originY + margin,
				width, height - margin, true, 1);
	}

	private void computeHover() {
		hoverState = startX + width;
	}

	/**
	 * The box reaches 17 pixels above originY so the title, centred at originY - 7, sits inside
	 * it.
	 */
	public void draw(Canvas canvas) {
		canvas.translate(-startY, 0);
		BoxPainter.drawBox(canvas, startX, originY - 17, width, height + 17,
				-1, true);
		Theme renderer = Theme.renderer;
		renderer.draw(canvas, ChatStatus.titleText, startX + width / 2,
				originY - 7, 2);
		ListItem listitem = null;
		if (selectedIndex >= 0 && selectedIndex <= ListItem.entries.size() - 1) {
			listitem = (ListItem) ListItem.entries.elementAt(selectedIndex);
			if (listitem.parts != null)
				AppContext.getHud().draw(canvas, listitem.parts,
						Game.screenWidth / 2, originY + 45, 1, false);
		}
		AppContext.getHud().draw(canvas, Game.screenWidth / 2, originY + 45, 1,
				AppContext.getHud().icon, false);
		// Clips row drawing to the list area, so rows only partly in view are cut at its edges.
		canvas.setClip(startX, originY + margin, width, (height - margin) - 10);
		if (itemList != null)
			canvas.translate(0, -itemList.contentHeight);
		for (int i = 0; i < itemCount; i++) {
			int x = startX + 10;
			int y;
			// skip rows scrolled outside the visible list area
			if ((y = originY + i * itemSpacing + margin) + itemSpacing
					- ((itemList != null) ? itemList.contentHeight : 0) < originY
					+ margin)
				continue;
			if (y - ((itemList != null) ? itemList.contentHeight : 0) > originY
					+ margin + height)
				continue;
			ListItem listitem1 = (ListItem) ListItem.entries.elementAt(i);
			Theme style = Theme.defaultStyle;
			if (i == selectedIndex)
				style = Theme.selectedStyle;
			if (listitem1.text != null)
				style.draw(canvas, listitem1.text, x + 20, y, 0);
			// A positive count takes precedence, so extra is shown only when count is zero or
			// less.
			if (listitem1.count > 0)
				style.draw(canvas, listitem1.count + " "
						+ ChatStatus.countSuffix, (x + width) - 20, y, 1);
			else if (listitem1.extra > 0)
				style.draw(canvas, listitem1.extra + " "
						+ ChatStatus.altSuffix, (x + width) - 20, y, 1);
			if (listitem1.parts != null)
				Painter.paint(canvas, listitem1.parts[0], x, y, 0, 0);
		}

		// Undoes the scroll translation and restores a full-screen clip before the layers are
		// updated.
		canvas.translate(0, -canvas.contentHeight());
		canvas.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		ChatPanelUpdater.update(canvas, headerLayer, null, rightPane);
	}

	@Override
	public void handleMessage(int i, Object obj) {
		if (i == 2)
			computeHover();
		if (i == 1 && !visible && selectedIndex >= 0
				&& selectedIndex <= ListItem.entries.size() - 1) {
			computeHover();
			if (AppContext.getHud().sink == null)
				Logger.getInstance().send((byte) 2,
						(byte) ((ListItem) ListItem.entries
								.elementAt(selectedIndex)).code, label);
			else
				Logger.getInstance().send((byte) 4,
						(byte) ((ListItem) ListItem.entries
								.elementAt(selectedIndex)).code, "");
		}
	}

	public MenuPanel() {
		headerLayer = new Layer(ChatStatus.headerIcon, this, 1, null);
		rightPane = new Layer(ChatStatus.rightIcon, this, 2, null);
	}

	public static void cinitclone() {
	}

	/**
	 * Drops the shared layout, so draw then renders rows without a scroll offset until layout runs
	 * again.
	 */
	public static void clears() {
		itemList = null;
	}

}
