/*
 * Builds a burst of count particles around one point, each with its own angle in degrees and a
 * random speed, all starting in motion.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.MathUtil;

import java.util.Vector;

/** A burst: particles thrown out from one point at even angles, falling back. */
public final class ParticleGroup {
    public Vector particles = new Vector();

    public ParticleGroup(int x, int y, int size, int count) {
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.originX = x;
            p.originY = y;
            p.size = size;
            // Integer division spreads the angles evenly: count 8 gives 0, 45, 90 and so on. Count
            // 0 runs no loop, so there is no division by zero.
            p.angle = i * 360 / count;
            p.speed = MathUtil.random(4, 9);
            p.gravity = 1.0F;
            p.moving = true;
            p.updateInterval = 60L;
            particles.addElement(p);
        }
    }
}
