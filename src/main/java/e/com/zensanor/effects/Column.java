package e.com.zensanor.effects;

import java.util.Vector;

/** A firework burst at x, y: count sparks spread evenly round the circle, each up to speed fast. */
public final class Column {
    public Vector particles;

    public Column(int x, int y, int speed, int count) {
        particles = new Vector(count);
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.centerX = x;
            p.centerY = y;
            p.step = i * 360 / count;
            // Uneven speeds fill the burst instead of drawing one ring.
            p.speed = Util.range(1, speed + 1);
            p.gravity = 0.15f;
            p.scale = Util.range(2, 4);
            p.interval = 50;
            p.lastTime = now;
            p.moving = true;
            particles.addElement(p);
        }
    }
}
