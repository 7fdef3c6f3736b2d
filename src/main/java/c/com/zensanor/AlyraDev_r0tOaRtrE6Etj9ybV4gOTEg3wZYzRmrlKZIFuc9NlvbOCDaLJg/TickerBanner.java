/*
 * Shows a timed text banner near the top-right of the window with a seconds countdown. init stores
 * the text, gives both Settings objects the default size and speed, measures them and sets the
 * count; it must run before update or draw use settings. Each update places the banner for the
 * current window width and takes one tick per elapsed second, clearing the game's drawer at zero.
 * draw paints the box, the text and the remaining count.
 */
package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import c.com.zensanor.core.ChatSession;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.Labels;
import c.com.zensanor.core.Log;
import c.com.zensanor.core.MessageHandler;
import c.com.zensanor.core.Painter;
import c.com.zensanor.main.Main;

public final class TickerBanner implements MessageHandler {
	private String[] texts;

	public Settings settings;

	private int originX;
	private int originY;
	private int lineWidth = 120;
	private Settings secondary;
	private int textSize;
	private int remainingTicks;

	private long lastTime;
	private long currentTime;

	public void init(String text, Settings first, Settings second) {
		texts = new String[] { text };
		textSize = 29;
		settings = first;
		secondary = second;
		settings.textSize = secondary.textSize = Defaults.defaultTextSize;
		settings.speed = secondary.speed = Defaults.defaultSpeed;
		settings.width = Graphics.measureWidth(first.textSize);
		secondary.width = Graphics.measureWidth(first.textSize);

		settings.height = Graphics.measureHeight(first.textSize);
		secondary.height = Graphics.measureHeight(first.textSize);
		lastTime = System.currentTimeMillis();
		// seconds to show: a third of the text length, at least 15
		remainingTicks = (texts[0].length() / 3);
		// A 30-character text gives 10, which is raised to 15; a 60-character text keeps 20.
		if (remainingTicks< 15){
			remainingTicks= 15;
		}
		Scheduler.start();
	}

	public void draw(Graphics g) {
		Painter.draw(g, originX, originY, lineWidth, textSize + (!Main.compact ? 10 : 0), 16777215,
				false);
		if (texts != null) {
			Scheduler.drawLabel(g, texts[0], originX + 5, originY + (textSize / 2) - (Main.compact ? 4 : 6), lineWidth - 10,
					textSize, Drawer.labelStyle);
			// In compact mode the count is drawn under the settings panel, which update places 35
			// pixels left of the banner; otherwise it goes in a label centred below the box.
			if (Main.compact) {
				settings.draw(g);
				Drawer.textPainter.drawText(g, String.valueOf(remainingTicks), settings.x + (settings.width / 2),
						settings.y + settings.height + 5, 2, Drawer.drawStyle);
			} else {
				if (ChatSession.compact) {// compact mode
					Drawer.labelPainter.drawText(g, Labels.compactCountPrefix + remainingTicks + ")", originX + lineWidth / 2,
							originY + textSize, 2);
				} else {
					Drawer.labelPainter.drawText(g, Labels.countPrefix + remainingTicks + ")", originX + lineWidth / 2,
							originY + textSize, 2);
				}
			}
		}
	}

	public void update() {
		if (texts != null) {
			originX = Main.windowWidth - 5 - lineWidth;
			originY = 5 + 40;
			// A 400-pixel window passes (350 > 275), so the banner sits at x 225, y 5; at 300
			// pixels it drops to x 175, y 45.
			if (Main.windowWidth - 50 > 130 + 25 + lineWidth) {
				originX = Main.windowWidth - 50 - 5 - lineWidth;
				originY = 5;
			}
			settings.x = originX - 30 - 5;
			settings.y = originY;

			currentTime = System.currentTimeMillis();
			Log.logStep("curr - last= " + (currentTime - lastTime));
			// At most one tick is taken per call, and lastTime restarts from now, so a gap of
			// several seconds still counts as one.
			if ((currentTime - lastTime) >= 1000L) {
				lastTime = System.currentTimeMillis();
				remainingTicks--;
			}
			if (remainingTicks == 0) {
				Defaults.getGame().drawer = null;
			}
		}
	}

	@Override
	public void handleMessage(int code, Object data) {
	}
}
