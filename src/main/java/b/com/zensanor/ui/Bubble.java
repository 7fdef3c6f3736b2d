/*
 * Shows a text panel that wraps a message to the screen width, draws it over a filled backdrop
 * and, in compact layout, places up to three buttons along the bottom. show() makes it Screen's
 * current bubble with a five-second expiry, which update() checks on each tick so that it
 * dismisses itself.
 */
package b.com.zensanor.ui;

import b.com.zensanor.main.Screen;
import b.com.zensanor.core.BoxDrawer;
import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.core.Resources;

public final class Bubble extends Limits {

	private int textSize = 35;
	private String[] lines;
	private int bubbleWidth;
	private long expireTime = -1;
	public boolean highlighted;

	public Bubble() {
		// The text margin depends on screen width: 10 at 176 or narrower, 80 above 320, otherwise
		// 35.
		if (Screen.screenWidth <= 176)
			textSize = 10;
		if (Screen.screenWidth > 320)
			textSize = 80;
	}

	public void show() {
		setText(Resources.defaultText, null, null, null);
		Screen.currentBubble = this;
		expireTime = ImageLoader.now() + 5000;
	}

	public void hide() {
		Screen.currentBubble = this;
		expireTime = -1;

	}

	public void setText(String text) {
		// The wrap width leaves textSize on each side plus 20, so a width of 240 with margin 35
		// gives 150.
		lines = Text.cell.wrap(text, Screen.screenWidth - ((textSize << 1) + 20));
		bubbleWidth = 80;
		// The box stays 80 tall for up to four lines. Five lines at line height 16 give 100.
		if (lines.length >= 5) {
			bubbleWidth = lines.length * Text.cell.lineHeight() + 20;
		}
	}

	public void setText(String text, Button cell1, Button cell2, Button cell3) {
		lines = Text.cell.wrap(text, Screen.screenWidth - ((textSize << 1) + 20));
		firstCell = cell1;
		secondCell = cell2;
		thirdCell = cell3;

		bubbleWidth = 80;
		if (lines.length >= 5) {
			bubbleWidth = lines.length * Text.cell.lineHeight() + 20;
		}
		if (Screen.compact) {
			if (cell1 != null) {
				// The first button goes left of centre, the third right of it, and the second 35
				// left of centre, all 50 above the bottom.
				firstCell.x = Screen.screenWidth / 2 - Button.WIDTH - 5;
				firstCell.y = Screen.screenHeight - 50;
			}

			if (cell3 != null) {
				thirdCell.x = Screen.screenWidth / 2 + 5;
				thirdCell.y = Screen.screenHeight - 50;
			}
			if (cell2 != null) {
				secondCell.x = Screen.screenWidth / 2 - 35;
				secondCell.y = Screen.screenHeight - 50;
			}

		}
		highlighted = false;
		// New text cancels any timeout set by show().
		expireTime = -1;
	}

	@Override
	public void draw(Canvas g) {
		g.fillRect(0, 0, Screen.screenWidth, Screen.screenHeight);
		// Only the backdrop is drawn while Config.enabled is set.
		if (!Config.enabled) {

			int y = Screen.screenHeight - bubbleWidth - 38;
			int w = Screen.screenWidth - (textSize << 1);
			BoxDrawer.draw(textSize, y, w, bubbleWidth, g);
			// Centres the text block vertically inside the box.
			y += (bubbleWidth - lines.length * Text.cell.lineHeight()) / 2 - 2;
			if (highlighted) {
				y += 8;
				Screen.drawTitle(Screen.panelWidth, y - 12, g);
			}
			for (int i = 0, y1 = y; i < lines.length; i++, y1 += Text.cell.lineHeight()) {
				Text.lineDrawer.draw(g, lines[i], Screen.panelWidth, y1, 2);
			}

			super.draw(g);
		}

	}

	@Override
	public void update() {
		super.update();
		// dismiss once the timeout set by show() has passed
		if (expireTime != -1 && ImageLoader.now() > expireTime) {
			Screen.dismiss();
		}
	}

}
