package e.com.zensanor.effects;

import e.com.zensanor.ui.Canvas;

/**
 * One spark of a burst. x/y are its offset from the burst point (y grows upward), taken along the
 * angle step at speed per time step, less the fall from gravity; Swirl moves and draws it.
 */
public final class Particle {
    public int centerX;
    public int centerY;
    public int baseX;
    public int baseY;
    public int x;
    public int y;
    public int time;
    public int step;
    public int speed;
    public float scale;
    public float gravity;
    public int[] historyX = new int[2];
    public int[] historyY = new int[2];
    public boolean moving;
    public long lastTime;
    /** Milliseconds per time step. */
    public long interval;

    /** A square dot in the current colour, scale pixels wide, centred on x, y. */
    public static void draw(Canvas g, int x, int y, float scale) {
        int size = Math.max(1, (int) (scale + 0.5f));
        g.fillRect(x - size / 2, y - size / 2, size, size);
    }
}
