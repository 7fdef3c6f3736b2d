/*
 * Animates a fireworks-style show, one frame per render call. A rocket climbs from x = baseX along
 * one of three angles. After 33 timed steps it is replaced by one ParticleGroup burst, whose
 * particles fly out with a two-point trail and are dropped once far off. All state is static and
 * shared between calls. The static initializer runs cinitclone before render can be used, and
 * after clears, cinitclone must run again because the collections are null.
 */
package b.com.zensanor.game;

import b.Static;

import java.util.Random;
import java.util.Vector;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.MathUtil;

public final class ParticleEffect {
    private static Random random;
    private static Vector groups;
    private static int previousX;
    private static int previousY;
    private static int angle;
    private static int baseX;
    private static int baseY;
    private static int step;
    private static int radius;
    private static float timer;
    /**
     * The last three rocket positions, newest at index 0. Shifting oldest-first (2←1, then 1←0)
     * moves each value before it is overwritten.
     */
    private static int[] xHistory;
    private static int[] yHistory;
    private static boolean active;
    static {
        Static.regClass(72);
        cinitclone();
    }
    private static long lastStepTime;
    private static long stepInterval;
    public static void render(Canvas c) {
        if (active) {
            // Shift the trail history, then advance the rocket along its launch angle
            yHistory[2] = yHistory[1];
            xHistory[2] = xHistory[1];
            yHistory[1] = yHistory[0];
            xHistory[1] = xHistory[0];
            yHistory[0] = previousY;
            xHistory[0] = previousX;
            // The position is polar from the base: x = cos(angle)·radius·step + baseX and y =
            // sin(angle)·radius·step. At angle 80 and step 32 this truncates to about x 88, y 504.
            previousX = (int)(Math.cos((double)angle * 3.141592653589793D / 180.0D) * (double)radius * (double)step) + baseX;
            previousY = (int)((double)radius * Math.sin((double)angle * 3.141592653589793D / 180.0D) * (double)step - (double)(0.0F * (float)step * (float)step / 2.0F));
            // Step advances at most once per call, and only after stepInterval (150 ms). A flight
            // therefore lasts at least 33 × 150 ms, about 5 s, whatever the frame rate.
            if (System.currentTimeMillis() - lastStepTime >= stepInterval) {
                ++step;
                lastStepTime = System.currentTimeMillis();
            }
        }

        // Once the rocket has flown far enough, replace it with a burst at a random spot near the bottom of the screen
        if (step > 32 && active) {
            active = false;
            groups.removeAllElements();
            groups.addElement(new ParticleGroup(MathUtil.random(50, b.com.zensanor.main.Main.screenWidth - 50), MathUtil.random(b.com.zensanor.main.Main.screenHeight - 100, b.com.zensanor.main.Main.screenHeight), 5, 72));
        }

        c.setColor(0);
        c.fillRect(0, 0, 0, 0);
        c.setColor(16711680);

        for (int i = 0; i < groups.size(); ++i) {
            ParticleGroup g = (ParticleGroup)groups.elementAt(i);

            for (int j = 0; j < g.particles.size(); ++j) {
                Particle p;
                // Decrementing j after removal makes the loop revisit the index that the next
                // particle has shifted into.
                if ((p = (Particle)g.particles.elementAt(j)).offsetY < -200) {
                    g.particles.removeElementAt(j);
                    --j;
                    continue;
                }

                // Offsets are subtracted from the origin, so a growing offsetY draws higher on
                // screen.
                Particle.draw(c, p.originX - p.offsetX, p.originY - p.offsetY, p.size);

                for (int k = 0; k < 2; ++k) {
                    Particle.draw(c, p.originX - p.trailX[k], p.originY - p.trailY[k], p.size);
                }

                // The two trail slots take the previous offsets before the new projectile offset
                // is computed: speed·cos·step + startX, and speed·sin·step − gravity·step²/2 +
                // startY.
                if (p.moving && System.currentTimeMillis() - p.lastUpdateTime >= p.updateInterval) {
                    ++p.step;
                    p.lastUpdateTime = System.currentTimeMillis();
                    p.trailX[1] = p.trailX[0];
                    p.trailY[1] = p.trailY[0];
                    p.trailX[0] = p.offsetX;
                    p.trailY[0] = p.offsetY;
                    p.offsetX = (int)(Math.cos(p.angle * 3.141592653589793D / 180.0D) * p.speed * (double)p.step) + p.startX;
                    p.offsetY = (int)(p.speed * Math.sin(p.angle * 3.141592653589793D / 180.0D) * (double)p.step - (double)(p.gravity * (float)p.step * (float)p.step / 2.0F)) + p.startY;
                }
            }
        }

        // Randomly pick a launch angle for the next rocket
        if (!active) {
            int r;
            // nextInt() % 3 lies in -2..2, and abs maps it to 0..2, so r is -5, -6 or -7. Every
            // value matches a branch (80°, 120°, 60°), so a new rocket launches in the same call
            // in which the last one ended.
            if ((r = -(Math.abs(random.nextInt() % 3) + 5)) == -5 && !active) {
                baseX = 0;
                angle = 80;
                active = true;
                reset();
            } else if (r == -7 && !active) {
                angle = 60;
                baseX = 0;
                active = true;
                reset();
            } else if (r == -6 && !active) {
                angle = 120;
                baseX = 0;
                active = true;
                reset();
            }
        }

    }

    /**
     * Reads baseX, so it must follow the choice of baseX. It fills every history slot with the
     * launch point (baseX, 0).
     */
    private static void reset() {
        baseY = 0;
        radius = 16;
        step = 0;
        timer = 0.0F;

        for (int i = 0; i < 3; ++i) {
            yHistory[i] = 0;
            xHistory[i] = baseX;
        }

        active = true;
    }

    /**
     * active starts false, so the first render launches a rocket immediately.
     */
    public static void cinitclone() {
        random = new Random();
        groups = new Vector();
        xHistory = new int[3];
        yHistory = new int[3];
        active = false;
        lastStepTime = 0L;
        stepInterval = 150L;
    }

    public static void clears() {
        random = null;
        groups = null;
        previousX = 0;
        previousY = 0;
        angle = 0;
        baseX = 0;
        baseY = 0;
        step = 0;
        radius = 0;
        timer = 0.0F;
        xHistory = null;
        yHistory = null;
        active = false;
        lastStepTime = 0L;
        stepInterval = 0L;
    }
}
