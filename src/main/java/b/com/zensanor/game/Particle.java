/*
 * Holds the state of one burst particle; draw fills a square of the given size centred on x, y, in
 * whatever colour the canvas currently has set.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.Canvas;

/** One spark of a burst; offsetX/Y is how far it has flown, trailX/Y its last two places. */
public final class Particle {
    public int originX, originY, offsetX, offsetY, size, startX, startY, step;
    public int[] trailX = new int[2], trailY = new int[2];
    public boolean moving;
    public long lastUpdateTime, updateInterval;
    public double angle, speed;
    public float gravity;

    public static void draw(Canvas c, int x, int y, int size) {
        c.fillRect(x - size / 2, y - size / 2, size, size);
    }
}
