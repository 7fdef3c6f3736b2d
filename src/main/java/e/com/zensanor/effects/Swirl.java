/*
 * Animates one launch point along a straight line at a random angle, then starts a burst of
 * particles that fly on gravity arcs. All state is static and shared through draw, which moves the
 * launch point, turns a finished launch into a new Column, draws and moves every particle, and
 * starts the next launch when idle. cinitclone must run before draw, since draw uses the random
 * source, vector and arrays it creates.
 */
package e.com.zensanor.effects;

import e.Static;
import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Canvas;

import java.util.Random;
import java.util.Vector;

public final class Swirl {
    static {
        Static.regClass(72);
        cinitclone();
    }

    private static Random random;
    private static Vector groups;

    private static int x, baseY, angle, height, offset, step, radius;
    private static float alpha;
    private static int[] historyX, historyY;
    private static boolean active;

    /**
     * Starts at 0, so the first active frame always advances step at once.
     */
    private static long lastStepTime;
    private static long stepInterval;
    public static void draw(Canvas canvas) {
        if (active) {
            historyY[2] = historyY[1];
            historyX[2] = historyX[1];
            historyY[1] = historyY[0];
            historyX[1] = historyX[0];
            historyY[0] = baseY;
            historyX[0] = x;
            // With angle 80, radius 16 and step 10, cos 80° × 160 ≈ 27.8, so x = 27 when height is
            // 0.
            x = (int) (Math.cos(angle * Math.PI / 180.0D) * radius * step) + height;
            // The gravity term is multiplied by zero, so baseY grows linearly with step and the
            // path is straight.
            baseY = (int) (radius * Math.sin(angle * Math.PI / 180.0D) * step - 0.0F * step * step / 2.0F);
            if(System.currentTimeMillis() - lastStepTime >= stepInterval) {
                step += 1;
                lastStepTime = System.currentTimeMillis();
            }
        }
        // The launch ends after at least 33 step intervals, about 4.95 s at the 150 ms default.
        if (step > 32 && active) {
            active = false;
            // Clearing first leaves exactly one Column in groups after each launch ends.
            groups.removeAllElements();
            Column column = new Column(Util.range(50, Main.screenWidth - 50), Util.range(Main.screenHeight - 100, Main.screenHeight), 5, 72);
            groups.addElement(column);
        }
        canvas.setColor(0);
        canvas.setBounds(0, 0, 0, 0);
        canvas.setColor(0xff0000);
        for (int i = 0; i < groups.size(); i++) {
            Column column = (Column) groups.elementAt(i);
            for (int j = 0; j < column.particles.size(); j++) {
                Particle particle = (Particle) column.particles.elementAt(j);
                if(particle.y < -200) {
                    // Vector shifts later elements left on removal, so j is stepped back to avoid
                    // skipping the next particle.
                    column.particles.removeElementAt(j);
                    j--;
                    continue;
                }
                Particle.draw(canvas, particle.centerX - particle.x, particle.centerY - particle.y, particle.scale);
                // Draws the two stored earlier positions as a trail behind the particle.
                for (int k = 0; k < 2; k++) {
                    Particle.draw(canvas, particle.centerX - particle.historyX[k], particle.centerY - particle.historyY[k], particle.scale);
                }
                if(particle.moving) {
                    // time advances at most once per interval, so flight speed does not depend on
                    // frame rate.
                    if(System.currentTimeMillis() - particle.lastTime >= particle.interval) {
                        particle.time += 1;
                        particle.lastTime = System.currentTimeMillis();
                        particle.historyX[1] = particle.historyX[0];
                        particle.historyY[1] = particle.historyY[0];
                        particle.historyX[0] = particle.x;
                        particle.historyY[0] = particle.y;
                        particle.x = (int) (Math.cos(particle.step * Math.PI / 180.0D) * particle.speed * particle.time) + particle.baseX;
                        // Projectile motion: speed × sin(step) × t minus gravity × t² / 2, offset
                        // by baseY.
                        particle.y = (int) (particle.speed * Math.sin(particle.step * Math.PI / 180.0D) * particle.time - particle.gravity * particle.time * particle.time / 2.0F) + particle.baseY;
                    }
                }
            }
        }
        if (!active) {
            // while idle, start a new launch at one of three angles picked at random
            int randomInt = -(5 + Math.abs(random.nextInt() % 3));
            if (randomInt == -5 && !active) {
                height = 0;
                angle = 80;
                active = true;
                reset();
            } else if (randomInt == -7 && !active) {
                height = 0;
                angle = 60;
                active = true;
                reset();
            } else if (randomInt == -6 && !active) {
                height = 0;
                angle = 120;
                active = true;
                reset();
            }
        }
    }

    private static void reset() {
        offset = 0;
        step = 0;
        radius = 16;
        alpha = 0;
        // Seeds every history slot with the launch origin.
        for (int i = 0; i < 3; i++) {
            historyX[i] = height;
            historyY[i] = 0;
        }
        active = true;
    }

    public static void cinitclone() {
        random = new Random();
        groups = new Vector();
        historyX = new int[3];
        historyY = new int[3];
        active = false;
        lastStepTime = 0;
        stepInterval = 150;
    }

    /**
     * Nulls the shared references, so cinitclone must run again before the next draw.
     */
    public static void clears() {
        random = null;
        groups = null;
        x = 0;
        baseY = 0;
        angle = 0;
        height = 0;
        offset = 0;
        step = 0;
        radius = 0;
        alpha = 0;
        historyX = null;
        historyY = null;
        active = false;
        lastStepTime = 0;
        stepInterval = 0;
    }
}
