/*
 * Creates a burst's sparks at one point, each with its own angle, speed and size.
 */
package d.com.zensanor.graphics;

import java.util.Vector;

/** A firework burst at x, y: count sparks spread evenly round the circle, each up to speed fast. */
public final class Trail {
    public Vector segments;

    public Trail(int x, int y, int speed, int count) {
        segments = new Vector(count);
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            Segment s = new Segment();
            s.x = x;
            s.y = y;
            // The angles are evenly spaced: 8 sparks give 0, 45 and so on up to 315 degrees, and a
            // count of 0 gives no sparks.
            s.step = i * 360 / count;
            // Uneven speeds fill the burst instead of drawing one ring.
            s.speed = Geometry.point(1, speed + 1);
            s.gravity = 0.15f;
            // The size is 2 or 3 because the upper bound is left out; the speed above runs from 1
            // up to speed, which must be at least 1.
            s.size = Geometry.point(2, 4);
            s.stepInterval = 50;
            s.lastTime = now;
            segments.addElement(s);
        }
    }
}
