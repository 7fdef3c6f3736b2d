/*
 * Stores a key sequence and layout coordinates, and draws a bobbing marker sprite.
 */
package b.com.zensanor.core;

public final class KeyLayout
{
	public void setKeys(int keyCount, int[] keys, int keyOffset, int keyLimit)
	{
		// Non-positive counts are ignored, so the previously stored keys stay in place.
		if (keyCount > 0)
		{
			this.keyCount  = keyCount ;
			this.keys      = keys     ;
			this.keyOffset = keyOffset;
			this.keyLimit  = keyLimit ;
		}
	}

	public int				keyCount;
	public int				keyOffset;
	public int				keyLimit;
	int[] keys;
	public int startX;
	public int startY;
	public short			flags;
	public int				rows;
	public int				width;
	public int				height;
	public int endX;
	public int rowY;
	public int scroll;
	public int column;
	public int pageSize;
	int cellIndex;
	/**
	 * Y is rowY + 4 when frameCount % 10 is 6 to 9, else rowY + 3; frame 17 gives 7, so rowY + 4.
	 */
	public void draw()
	{
		// shifted down by one pixel during half of every 10-frame cycle
		Renderer.drawSprite(60, column, rowY + 3 + (b.com.zensanor.main.Game.frameCount % 10 > 5 ? 1 : 0), 1);
	}

	public KeyLayout()
	{
		new InputState(); // the instance is not kept
		// -1 marks that no keys were set, since setKeys never stores a count below 1.
		keyCount = -1;
		keyOffset = 0;
		keyLimit = 0;
		keys = new int[] { 0, 1, 2, 1 };
		startY = Util.nextInt(0, 3);
	}
}
