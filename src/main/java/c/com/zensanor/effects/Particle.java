/*
 * Plain mutable state of one spark, filled in by its owner; the static draw has no link to any
 * instance.
 */
package c.com.zensanor.effects;

import c.com.zensanor.core.Graphics;

/**
 * A spark: drawn at x - px, y - py, with its last two places as its trail. While timed, every
 * active ms its scale grows and px, py follow from angle, radius, gravity, cx and drift.
 */
public final class Particle {
    public int x;
    public int y;
    public int px;
    public int py;
    /**
     * Each trail array holds two earlier offsets, one per step back.
     */
    public int[] prevPx = new int[2];
    public int[] prevPy = new int[2];
    public int scale;
    public int angle;
    public int radius;
    public int cx;
    public int drift;
    public float gravity;
    public boolean timed;
    public long lastTime;
    public long active;
    /** Size of the spark's dot in pixels. */
    public int alpha = 2;

    /**
     * Fills a size by size square whose top left corner is at x, y.
     */
    public static void draw(Graphics g, int x, int y, int size) {
        g.fillRect(x, y, size, size);
    }
}
