/*
 * Holds a spark's state, with a helper that draws it as a filled square.
 */
package d.com.zensanor.graphics;

import d.com.zensanor.core.Canvas;

/**
 * One spark of a burst. originX/originY are its offset from the burst point x, y (originY grows
 * upward), taken along the angle step at speed per frame, less the fall from gravity.
 */
public final class Segment {
    public int x, y, originX, originY, offsetX, offsetY, size, frame, step, speed;
    public int[] prevX = new int[2];
    public int[] prevY = new int[2];
    public boolean active = true;
    public long lastTime, stepInterval;
    public float gravity;

    /** A square dot in the current colour, size pixels wide, centred on x, y. */
    public static void draw(Canvas g, int x, int y, int size) {
        // Sizes below 1 draw one pixel; a size of 4 at x 10 covers x 8 to 11.
        int s = Math.max(1, size);
        g.fillRect(x - s / 2, y - s / 2, s, s);
    }
}
