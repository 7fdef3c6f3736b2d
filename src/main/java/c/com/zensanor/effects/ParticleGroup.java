/*
 * Builds a list of timed sparks at one point, spreads their angles evenly over a full circle and
 * gives them a shared radius, gravity and start time.
 */
package c.com.zensanor.effects;

import java.util.Vector;

/** A burst of sparks flying out from one point, evenly around it. */
public final class ParticleGroup {
    public Vector particles = new Vector();

    public ParticleGroup(int x, int y, int radius, int count) {
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.x = x;
            p.y = y;
            // The angle is in degrees, multiplied before the division so rounding does not add up.
            // A count of 8 gives 0, 45, 90 and so on; a count of 7 gives 0, 51, 102; a count of 0
            // makes no sparks.
            p.angle = i * 360 / count;
            p.radius = radius;
            p.gravity = 0.4f;
            p.timed = true;
            p.active = 40L;
            p.lastTime = System.currentTimeMillis();
            particles.addElement(p);
        }
    }
}
