/*
 * Plain per-particle state that ParticleSystem owns and updates. Each age step recomputes the
 * offset from base, angle, speed and gravity. The two history slots keep the previous two offsets,
 * which are drawn as a short trail.
 */
package f.com.zensanor.ui;

/**
 * One spark of a burst. posX/posY are its offset from the burst point (posY grows upward), taken
 * along angle at speed per age step, less the fall from gravity; ParticleSystem moves and draws it.
 */
public final class Particle {
    public int originX;
    public int originY;
    public int baseX;
    public int baseY;
    public int posX;
    public int posY;
    public int age;
    public int angle;
    public int speed;
    public float scale;
    public float gravity;
    public int[] historyX = new int[2];
    public int[] historyY = new int[2];
    public boolean active = true;
    public long lastUpdate;
    /** Milliseconds per age step. */
    public long interval;

    /** A square dot in the current colour, scale pixels wide, centred on x, y. */
    public static void draw(Graphics g, int x, int y, float scale) {
        // The width is rounded to whole pixels and never falls below 1: scale 0.4 gives 1, and
        // scale 2.6 gives 3, so the square starts at x - 1.
        int size = (int) (scale + 0.5f);
        if (size < 1) {
            size = 1;
        }
        g.fillRect(x - size / 2, y - size / 2, size, size);
    }
}
