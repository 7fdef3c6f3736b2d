/*
 * Starts at the login screen and polls TrailEffect's private static trails vector until the first
 * trail appears. It then checks where that trail's first segment lies: x at least 50 pixels from
 * either side, and y within the lowest 100 pixels of the screen.
 */
package d.com.zensanor.graphics;

import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/** The fireworks of the login screen: after each shot a burst somewhere in the lower part. */
public class TrailEffectTest {
    @Test(timeout = 30000)
    public void eachBurstStartsWithinTheWidthAndTheLowestHundredPixels() throws Exception {
        Emulator.start();
        Field field = TrailEffect.class.getDeclaredField("trails");
        field.setAccessible(true);
        // A shot takes 33 steps of 150 ms, at the pace the screen is painted.
        Vector trails;
        do {
            Thread.sleep(500);
            synchronized (Main.class) {
                // The vector is cloned under the Main.class lock, so the loop and the assertions
                // read a copy while the game may still add or drop trails.
                trails = (Vector) ((Vector) field.get(null)).clone();
            }
        } while (trails.isEmpty());
        Segment s = (Segment) ((Trail) trails.elementAt(0)).segments.elementAt(0);
        assertTrue("x " + s.x, s.x >= 50 && s.x < Main.screenWidth - 50);
        assertTrue("y " + s.y, s.y >= Main.screenHeight - 100 && s.y < Main.screenHeight);
    }
}
