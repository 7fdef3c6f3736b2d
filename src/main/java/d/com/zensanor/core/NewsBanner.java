/*
 * Represents one placed background image, looked up by its key code in a shared static image
 * cache, and draws it on a Canvas. The static init registers the class and runs cinitclone to
 * build the cache, two key lists and the restricted-code table. clears nulls all of these, so
 * cinitclone must run again before any other static member is used. paint picks a position
 * adjustment from stage and key code, draws the image when its bounds test passes, and may add a
 * second copy reflected about Arith.keyCode.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.MainCanvas;

import javax.microedition.lcdui.Image;

public final class NewsBanner
{
	public short keyCode;
	public int index;
	public int offsetX;
	public int offsetY;
	public int baseX;
	public int baseY;
	private int adjustX = 0;
	private int adjustY = 0;
	public int[] mapTiles;
	public int transform;
	public byte stage;
	public int[] frames;
	public static SafeTable imageCache;
	public static KeyList newsKeys;
	public static KeyList lastKeys;
	public static byte[] data;
	private static int[] restrictedKeys;

	static
	{
		Static.regClass(10);
		cinitclone();
	}

	public static void clearKeys()
	{
		imageCache.clear();
		newsKeys.removeAllElements();
		lastKeys.removeAllElements();
	}

	public static boolean containsNewsKey(String key)
	{
		for (int i = 0; i < newsKeys.size(); ++i) {
			// Elements are cast to String, so a non-String entry throws ClassCastException.
			if (((String) newsKeys.elementAt(i)).equals(key)) {
				return true;
			}
		}
		return false;
	}

	private boolean isRestricted()
	{
		for (int i = 0; i < restrictedKeys.length; ++i) {
			if (this.keyCode == restrictedKeys[i]) {
				return true;
			}
		}
		return false;
	}

	public void paint(final Canvas canvas)
	{
		// Nothing is drawn while AppContext.active is set; code 279 also stops drawing once
		// Screen.getKeys().count reaches 110.
		if (!AppContext.active && (this.keyCode != 279 || Screen.getKeys().count < 110)) {

			final int width = Screen.width;
			final int height = Screen.height;
			final Image image = (Image) NewsBanner.imageCache.get(String.valueOf(this.keyCode));
			if (image != null) {

				// Code 96 is never drawn, even when its image is cached.
				if (this.keyCode == 96) {

					return;

				}

				// adjustX and adjustY are fields and keep their last value when no rule matches.
				// With width 240 and stage 4: -120 + 100 = -20.
				if (this.stage == 4) {
					this.adjustX = -width / 2 + 100;
				}

				if (this.keyCode == 28 && this.stage == 3) {
					// Width 240 gives -80 + 200 = 120.
					this.adjustX = -width / 3 + 200;
				}

				if ((this.keyCode == 67 || this.keyCode == 68 || this.keyCode == 69 || this.keyCode == 70) && this.stage == 3) {
					this.adjustX = -width / 3 + 200;
				}

				// restricted keys
				if (this.isRestricted() && this.stage < 4) {
					// Width 240 and height 320 give adjustX -15 + 50 = 35 and adjustY 10 - 15 =
					// -5.
					this.adjustX = -(width >> 4) + 0x32;
					this.adjustY = (height >> 5) - 0x0F;
				}

				final int x = baseX + offsetX + adjustX;
				final int y = baseY + offsetY + adjustY;
				// draw only when the image overlaps the visible area
				if (baseX + offsetX + image.getWidth() + adjustX >= width && baseX + offsetX + adjustX <= width + MainCanvas.offsetX && baseY + offsetY + adjustY + image.getHeight() >= height && baseY + offsetY + adjustY <= height + MainCanvas.offsetY) {

					canvas.drawRegion(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), this.transform, baseX + offsetX + adjustX, baseY + offsetY + adjustY, 0);
					// Draws two 24x24 sprite cells side by side, 24 pixels below the image.
					// frameCount % 8 >> 2 is 0 for frames 0–3 and 1 for frames 4–7, so the source
					// row switches between y 0 and y 24 every four frames.
					if (this.keyCode == 11 && Arith.mode != 122) {

						canvas.fillRect(x, y + 24, 48, 14);
						for (int j = 0; j < 2; ++j) {
							canvas.drawRegion(Arith.sprite, 0, (MainCanvas.frameCount % 8 >> 2) * 24, 24, 24, 0, x + j * 24, y + 24, 0);
						}

						canvas.fillRect(Screen.width, Screen.height, Screen.x, Screen.y);

					}
				}
				// mirrored copy around Arith.keyCode
				if (Arith.isActive() && this.keyCode > 137 && this.keyCode != 156 && this.keyCode != 159 && this.keyCode != 157 && this.keyCode != 165 && this.keyCode != 167 && this.keyCode != 168 && this.keyCode != 169 && this.keyCode != 170 && this.keyCode != 238 && Arith.keyCode - (baseX + offsetX + adjustX) >= width && Arith.keyCode - (baseX + offsetX + adjustX + image.getWidth()) <= width + MainCanvas.offsetX && baseY + offsetY + adjustY + image.getHeight() >= height && baseY + offsetY + adjustY <= height + MainCanvas.offsetY && (this.keyCode < 241 || this.keyCode >= 266)) {
					// With transform 2, the left edge is Arith.keyCode minus the original right
					// edge. For Arith.keyCode 500, left 100 and width 40, the copy spans 360–400,
					// which is 100–140 reflected about 250.
					canvas.drawRegion(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), 2, Arith.keyCode - (baseX + offsetX + adjustX) - Canvas.imageWidth(image), baseY + offsetY + adjustY, 0);
				}
			}
		}
	}

	public static void cinitclone()
	{
		NewsBanner.imageCache = new SafeTable("imgNew BgItem");
		NewsBanner.newsKeys = new KeyList("vKeyNews");
		NewsBanner.lastKeys = new KeyList("vKeyLast");
		restrictedKeys = new int[] { 79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108 };
	}

	public static void clears()
	{
		NewsBanner.imageCache = null;
		NewsBanner.newsKeys = null;
		NewsBanner.lastKeys = null;
		NewsBanner.data = null;
		restrictedKeys = null;
	}
}
