/*
 * Holds one pending on-screen notice in static fields. show records it, tick counts its timeout
 * down once per call and clears it at zero, and draw paints it near the top of the screen while
 * ready is set. showDefault also sets shown, which switches draw to the icon-plus-message layout.
 */
package c.com.zensanor.core;

import c.Static;

public final class Announcer {

	public static boolean ready;
	private static String pendingMessage;
	private static String pendingTitle;
	private static int pendingTimeout;
	public static boolean shown;

	static {
		Static.regClass(99);
		cinitclone();
	}

	/**
	 * A null message is ignored and leaves any current notice in place. A timeout of zero or less
	 * never expires through tick.
	 */
	public static void show(String message, String title, int timeout) {
		if (message == null)
			return;

		ready = true;
		pendingMessage = message;
		pendingTitle = title;
		pendingTimeout = timeout;
	}

	public static void showDefault() {
		show(Labels.DEFAULT_MESSAGE, null, 1000);
		shown = true;
	}

	public static void draw(Graphics g) {
		if (!ready)
			return;
		if (shown && pendingTimeout > 4990)
			return;

		// Draw alert box
		final int boxWidth = 150;
		final int boxHeight = 55;
		final int boxY = 10;
		// The 150-wide box is centred horizontally: with centerX 120 it spans x 45 to 195.
		int boxX = c.com.zensanor.main.Screen.centerX - boxWidth / 2;
		ChatRenderer.drawPanel(boxX, boxY, boxWidth, boxHeight, g);

		// Draw icon left of the message
		if (shown) {
			// Places the icon 10 pixels left of where the message would start if it were centred,
			// using its measured small-font width.
			int iconX = c.com.zensanor.main.Screen.centerX
					- TextRenderer.small.measure(pendingMessage) / 2 - 10;
			int iconY = 38;
			c.com.zensanor.main.Screen.drawAt(iconX, iconY, g);
		}

		// Draw components
		if (shown) {
			// Draw message only
			int messageX = c.com.zensanor.main.Screen.centerX + 5;
			TextRenderer.small.draw(g, pendingMessage, messageX, 31, 2);
		} else if (pendingTitle != null) {
			// Draw message
			int messageX = c.com.zensanor.main.Screen.centerX;
			int messageY = 23;
			TextRenderer.small.draw(g, pendingMessage, messageX, messageY, 2);

			// Draw title below message
			int titleX = c.com.zensanor.main.Screen.centerX;
			int titleY = 40;
			TextRenderer.large.draw(g, pendingTitle, titleX, titleY, 2);
		} else {
			// Draw message only (centered)
			int messageX = c.com.zensanor.main.Screen.centerX;
			int messageY = 31;
			TextRenderer.small.draw(g, pendingMessage, messageX, messageY, 2);
		}
	}

	public static void tick() {
		// Only positive timeouts are decremented, so reset runs once, on the call where the count
		// reaches zero.
		if (pendingTimeout > 0 && --pendingTimeout == 0) {
			reset();
		}
	}

	public static void reset() {
		// Unlike clears, reset leaves the message as an empty string rather than null.
		pendingMessage = "";
		pendingTitle = null;
		shown = false;
		pendingTimeout = 0;
		ready = false;
	}

	public static void cinitclone() {}

	public static void clears() {
		ready = false;
		pendingMessage = null;
		pendingTitle = null;
		pendingTimeout = 0;
		shown = false;
	}

}
