/*
 * Holds mutable view position, size and key-table state. The constructor installs a four-entry
 * default key table, and render draws using the frame count and height.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Game;

public final class Viewport {

	public int	x;

	public int	y;

	public int	width;

	public int	height;

	public int	offsetX, offsetY;

	public int stage;

	public int	frames;

	public int	lastPerformTime;

	public short	mode;
	

	public int	viewX;

	public int	keyCount;

	public int	keyStart	= 0;

	public int	keyExtra	= 0;

	int[]	keyTable;
	
	int adjustY;

	/**
	 * A count of zero or less changes nothing, so the current table stays in place.
	 */
	public void setKeys(int count, int[] keys, int start, int extra) {

		if (count > 0) {
			keyCount = count;
			keyTable = keys;
			keyStart = start;
			keyExtra = extra;
		}
	}

	public Viewport() {
		new KeyTable();

		keyCount = -1;
		keyStart = 0;
		keyExtra = 0;

		keyTable = new int[]	{
			0,
			1,
			2,
			1
		};
		y = Log.create(0, 3);
	}

	public void render() {
		// The height offset is 3, plus 1 when tick % 10 is 6 to 9. For example, tick 17 gives 7,
		// so the offset is 4.
		Renderer.draw(60, frames, height + 3 + ((Game.tick % 10) > 5 ? 1 : 0), 1);
	}
}
