/*
 * Builds the sparks of one burst as Particle records in a Vector. All sparks share the origin,
 * gravity, a 50 ms interval and one start time; they differ in angle, random speed and random
 * scale.
 */
package f.com.zensanor.ui;

import java.util.Vector;

/** A firework burst at x, y: count sparks spread evenly round the circle, each up to speed fast. */
public final class Emitter {
    public Vector particles;

    public Emitter(int x, int y, int speed, int count) {
        particles = new Vector(count);
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.originX = x;
            p.originY = y;
            // Integer degrees: count 8 gives 0, 45, 90 … 315, and count 7 gives 0, 51, 102 … after
            // truncation. A count of 0 never reaches this division.
            p.angle = i * 360 / count;
            // Uneven speeds fill the burst instead of drawing one ring.
            p.speed = Geometry.point(1, speed + 1);
            p.gravity = 0.15f;
            p.scale = Geometry.point(2, 4);
            p.interval = 50;
            p.lastUpdate = now;
            particles.addElement(p);
        }
    }
}
