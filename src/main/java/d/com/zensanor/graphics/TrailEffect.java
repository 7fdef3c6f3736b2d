/*
 * Runs a repeating launch animation and draws a list of trail segments, all from static state
 * updated by repeated draw calls. While a run is active, a point moves outward from centerX along
 * the chosen angle and advances one step per stepInterval milliseconds. When step passes 32,
 * trails is replaced by one new Trail and a new run starts with a random angle. Each draw also
 * paints every segment at its current position and two earlier ones, moving each segment on its
 * own timer. cinitclone must run before draw, and again after clears, because draw dereferences
 * trails and the history arrays.
 */
package d.com.zensanor.graphics;

import d.Static;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.main.Screen;

import java.util.Random;
import java.util.Vector;

public final class TrailEffect {
    private static Random random;
    /**
     * Holds Trail objects; draw walks it every call and empties and refills it when a run ends.
     */
    private static Vector trails;
    private static int posX;
    private static int posY;
    private static int angle;
    private static int centerX;
    private static int centerY;
    private static int step;
    private static int radius;
    private static float alpha;
    private static int[] trailX;
    private static int[] trailY;
    private static boolean active;
    private static long lastStepTime;
    private static long stepInterval;

    static {
        Static.regClass(72);
        cinitclone();
    }

    public static void draw(Canvas canvas) {
        int pick;
        if (active) {
            // Shifts the three-slot history oldest first, so no entry is overwritten before it is
            // copied; index 0 ends up holding the position from before this update.
            trailY[2] = trailY[1];
            trailX[2] = trailX[1];
            trailY[1] = trailY[0];
            trailX[1] = trailX[0];
            trailY[0] = posY;
            trailX[0] = posX;
            // Distance is radius times step along the angle in degrees; e.g. angle 60, radius 16,
            // step 10 gives posX 80 plus centerX and posY 138 after truncation, since the
            // subtracted 0.0f term adds nothing.
            posX = (int) (Math.cos(angle * Math.PI / 180.0) * radius * step) + centerX;
            posY = (int) (radius * Math.sin(angle * Math.PI / 180.0) * step - 0.0f * step * step / 2.0f);
            // The position is recomputed on every draw, but step only changes once stepInterval
            // has elapsed, so motion follows wall time rather than call rate.
            if (System.currentTimeMillis() - lastStepTime >= stepInterval) {
                step++;
                lastStepTime = System.currentTimeMillis();
            }
        }
        // A run ends once step reaches 33; the same call then reaches the relaunch block below and
        // sets active again.
        if (step > 32 && active) {
            active = false;
            trails.removeAllElements();
            trails.addElement(new Trail(Geometry.point(50, Screen.screenWidth - 50), Geometry.point(Screen.screenHeight - 100, Screen.screenHeight), 5, 72));
        }
        canvas.setColor(0);
        canvas.setColorRgba(0, 0, 0, 0);
        canvas.setColor(16711680);
        int i = 0;
        while (i < trails.size()) {
            Trail trail = (Trail) trails.elementAt(i);
            for (int j = 0; j < trail.segments.size(); j++) {
                Segment segment = (Segment) trail.segments.elementAt(j);
                // Segments past -200 are removed, and j is decremented so the element shifted into
                // slot j is not skipped.
                if (segment.originY < -200) {
                    trail.segments.removeElementAt(j);
                    j--;
                    continue;
                }
                Segment.draw(canvas,
                        segment.x - segment.originX,
                        segment.y - segment.originY,
                        segment.size);
                for (int k = 0; k < 2; k++) {
                    Segment.draw(canvas,
                            segment.x - segment.prevX[k],
                            segment.y - segment.prevY[k],
                            segment.size);
                }
                // Each segment keeps its own frame, timer and interval. Its origin follows a
                // parabola from offsetX and offsetY, using segment.step as the angle in degrees,
                // and gravity times frame squared over two pulls originY back.
                if (segment.active && System.currentTimeMillis() - segment.lastTime >= segment.stepInterval) {
                    segment.frame++;
                    segment.lastTime = System.currentTimeMillis();
                    segment.prevX[1] = segment.prevX[0];
                    segment.prevY[1] = segment.prevY[0];
                    segment.prevX[0] = segment.originX;
                    segment.prevY[0] = segment.originY;
                    segment.originX = (int) (Math.cos(segment.step * Math.PI / 180.0) * segment.speed * segment.frame) + segment.offsetX;
                    segment.originY = (int) (segment.speed * Math.sin(segment.step * Math.PI / 180.0) * segment.frame - segment.gravity * segment.frame * segment.frame / 2.0f) + segment.offsetY;
                }
            }
            i++;
        }
        if (!active) {
            // Randomly pick one of three launch angles
            pick = -(Math.abs(random.nextInt() % 3) + 5);
            // nextInt() % 3 lies in -2..2, so pick is -5, -6 or -7, giving angles 80, 120 or 60;
            // every branch returns after reset.
            if (pick == -5 && !active) {
                centerX = 0;
                angle = 80;
                active = true;
                reset();
                return;
            } else if (pick == -7 && !active) {
                angle = 60;
                centerX = 0;
                active = true;
                reset();
                return;
            } else if (pick == -6 && !active) {
                angle = 120;
                centerX = 0;
                active = true;
                reset();
                return;
            }
        }
    }

    /**
     * At step 0, posX equals centerX and posY is 0, so filling the history with that point starts
     * all three entries at the launch position.
     */
    private static void reset() {
        centerY = 0;
        radius = 16;
        step = 0;
        alpha = 0.0f;
        int i = 0;
        while (i < 3) {
            trailY[i] = 0;
            trailX[i] = centerX;
            i++;
        }
        active = true;
    }

    /**
     * With stepInterval at 150 ms, a 33-step run lasts about 4950 ms.
     */
    public static void cinitclone() {
        random = new Random();
        trails = new Vector();
        trailX = new int[3];
        trailY = new int[3];
        active = false;
        lastStepTime = 0;
        stepInterval = 150;
    }

    /**
     * Zeroes stepInterval along with everything else; cinitclone restores it to 150.
     */
    public static void clears() {
        random = null;
        trails = null;
        posX = 0;
        posY = 0;
        angle = 0;
        centerX = 0;
        centerY = 0;
        step = 0;
        radius = 0;
        alpha = 0.0f;
        trailX = null;
        trailY = null;
        active = false;
        lastStepTime = 0;
        stepInterval = 0;
    }
}
