/*
 * Draws one background item of the map from an image cached under its type, shifted by a parallax
 * offset that depends on its mode, its type and the camera. The item is culled against a
 * screen-sized view at Layout.xs, ys; type 11 gets an animated strip drawn over it, and most types
 * above 137 get a mirrored copy when Settings mirrors the map. The static tables are shared by all
 * items: the static initializer registers index 10 with Static and builds them, clears drops them,
 * and cinitclone builds fresh ones.
 */
package b.com.zensanor.core;

import b.Static;
import b.com.zensanor.main.GameMain;

import javax.microedition.lcdui.Image;

public final class MapItem {
	/**
	 * Passed as the drawRegion transform when the item is drawn.
	 */
	public int cellSize;
	public int cellX;
	public int cellY;
	public byte mode;
	public int index;
	public int baseX;
	public int baseY;
	public int[] offsetX;
	public int[] frames;
	public short type;
	public static SyncTable imageCache;
	public static KeyList newsKeys;
	public static KeyList lastKeys;
	private int innerX = 0;
	private int innerY = 0;
	public static byte[] bytes;
	/**
	 * Types that scroll with the slow reserved parallax; filled by cinitclone.
	 */
	private static int[] reservedKeys;
	
    static {
		Static.regClass(10);
        cinitclone();
    }
	
	public static void clearLists() {
        imageCache.clear();
        newsKeys.removeAllElements();
        lastKeys.removeAllElements();
	}
	
	public static boolean containsNewsKey(final String string) {
        for (int i = 0; i < newsKeys.size(); ++i) {
            if (((String) newsKeys.elementAt(i)).equals(string)) {
                return true;
            }
        }
        return false;
	}
	
	private boolean isReservedKey() {
        for (int i = 0; i < MapItem.reservedKeys.length; ++i) {
            if (this.type == MapItem.reservedKeys[i]) {
                return true;
            }
        }
        return false;
	}
	
	public void render(final Canvas canvas) {
		final int width;
		final int height;
        // Draws only while not connected; type 279 is also skipped once the map's zoom width is 110
        // or more.
        if (!ClientAccess.connected && (this.type != 279 || Layout.instance().width < 110)) {
			final int camX = Layout.xs;
			final int camY = Layout.ys;
			final Image image;
			// Images are cached under the decimal text of type, so a type with no cached image
			// draws nothing.
			if ((image = (Image) imageCache.get(String.valueOf(this.type))) != null) {
				// Type 96 draws nothing even when its image is cached.
				if (this.type == 96) {
					return;
				}
				
				// innerX and innerY are fields, so a type that matches none of these cases keeps
				// the offset from its previous call. A later match overrides an earlier one.
				if (this.mode == 4) 
					innerX = 100 + (-camX / 2);
					
				// Mode 4 moves at half the camera's speed, camX 200 giving innerX 0; this case
				// moves at a third, camX 300 giving 100.
				if (this.type == 28 && this.mode == 3) 
					innerX = 200 + (-camX / 3);			
					
				if ((this.type == 67 || this.type == 68 || this.type == 69 || this.type == 70) && this.mode == 3)
					innerX = 200 + (-camX / 3);
					
				// Mode 4 items are excluded, so a reserved item in mode 4 keeps the half-speed
				// offset.
				if (this.isReservedKey() && this.mode < 4) {
					// Reserved types scroll at a sixteenth of the view's X. For example,
					// camX 320 gives innerX 50 - 20 = 30.
					innerX = -(camX >> 4) + 50;
					// The shift rounds towards minus infinity, so camY -1 gives -1 - 15 = -16,
					// where division by 32 would give -15.
					innerY = (camY >> 5) - 15;
				}
				
				width = GameMain.screenWidth;
				height = GameMain.screenHeight;
				
				// camX and camY are the view origin. The image is drawn only if its box
				// overlaps the viewport of screen size.
				if (this.baseX + this.cellX + this.innerX + image.getWidth() >= camX && this.baseX + this.cellX + this.innerX <= camX + width)
					if (this.baseY + this.cellY + this.innerY + image.getHeight() >= camY && this.baseY + this.cellY + this.innerY <= camY + height) {
						final int drawY = this.baseY + this.cellY + this.innerY;
						final int drawX = this.baseX + this.cellX + this.innerX;
						// The source is the whole image, anchored top-left at the same point as
						// drawX, drawY.
						canvas.drawRegion(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), this.cellSize, this.baseX + this.cellX + this.innerX, this.baseY + this.cellY + this.innerY, 0);
						
						// Settings.current 122 leaves type 11 without its strip.
						if (this.type == 11 && Settings.current != 122) {
							// Filled in whatever colour the canvas last had, 48 wide to back the
							// two cells.
							canvas.fillRect(drawX, drawY + 24, 48, 14);
							
							for (int i = 0; i < 2; ++i) {
								// The row alternates every four frames. For example, frameCount 5
								// gives (5 % 8) >> 2 = 1, so the source Y is 24.
								canvas.drawRegion(Settings.frames, 0, (GameMain.frameCount % 8 >> 2) * 24, 24, 24, 0, drawX + i * 24, drawY + 24, 0);
							}
							
							// Fills the Layout rectangle at xs, ys, baseX by baseY, also in the
							// current colour.
							canvas.fillRect(Layout.xs, Layout.ys, Layout.baseX, Layout.baseY);
						}
					}
				
				// mirrored copy, reflected about Settings.mirrorX
				if (Settings.isEnabled()) {
					if (this.type > 137) {
						// Only types above 137 get the mirror, minus these codes and 241 to 265.
						if (this.type != 156 && this.type != 159 && this.type != 157 && this.type != 165 && this.type != 167 && this.type != 168 && this.type != 169 && this.type != 170 && this.type != 238) {	
							// The mirrored copy spans from mirrorX minus the right edge to mirrorX
							// minus the left edge; this tests that span against the view.
							if (Settings.mirrorX - (this.baseX + this.cellX + this.innerX) >= camX && Settings.mirrorX - (this.baseX + this.cellX + this.innerX + image.getWidth()) <= camX + width) { 
								if (this.baseY + this.cellY + this.innerY + image.getHeight() >= camY && this.baseY + this.cellY + this.innerY <= camY + height) {		
									if (this.type < 241 || this.type >= 266) {
										// Transform 2 is lcdui's horizontal mirror; with mirrorX
										// 1000, left edge 100 and width 40, the copy's left edge
										// is 860.
										canvas.drawRegion(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), 2, Settings.mirrorX - (this.baseX + this.cellX + this.innerX) - Canvas.imageWidth(image), this.baseY + this.cellY + this.innerY, 0);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * After this, render and clearLists fail until cinitclone runs again.
	 */
	public static void clears() {
		MapItem.imageCache = null;
		MapItem.newsKeys = null;
		MapItem.lastKeys = null;
		MapItem.bytes = null;
		MapItem.reservedKeys = null;
	}
	
	public static void cinitclone() {
        MapItem.imageCache = new SyncTable("imgNew BgItem");
        MapItem.newsKeys = new KeyList("vKeyNews");
        MapItem.lastKeys = new KeyList("vKeyLast");
        MapItem.reservedKeys = new int[]{79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
    }
}
