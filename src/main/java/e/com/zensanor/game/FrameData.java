/*
 * Holds placement and animation data for one drawn sequence, defaulting to a four-step frame order
 * and a random starting y.
 */
package e.com.zensanor.game;

import e.com.zensanor.main.GameScreen;

public final class FrameData {

	public short flags;
	public int x, y, w, h, offsetX, offsetY, speed, id, time, color;
	public int frameCount, frameStart, frameEnd;
	int[] frameIndexes;
	int frameIndex;

	/**
	 * A zero or negative count is ignored, so the earlier frame settings stay in place.
	 */
	public void setFrames(int frameCount, int[] frameIndexes, int frameStart, int frameEnd) {
		if (frameCount > 0) {
			this.frameCount = frameCount;
			this.frameIndexes = frameIndexes;
			this.frameStart = frameStart;
			this.frameEnd = frameEnd;
		}
	}

	public FrameData() {
		new Animator();
		// Stays -1 until setFrames receives a positive count.
		this.frameCount = -1;
		this.frameStart = 0;
		this.frameEnd = 0;
		this.frameIndexes = new int[]{0, 1, 2, 1};
		y = Util.random(0, 3);
	}

	public void draw() {

		// moves one pixel down during the second half of every 10 ticks
		Painter.draw(60, id, (h + 3) + (GameScreen.tick % 10 > 5 ? 1 : 0), 1);

	}
}
