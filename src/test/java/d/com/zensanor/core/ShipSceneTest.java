/*
 * Checks the ship ride that map-change message 48 opens. Key 5 asks about flying fast; key 13 (No)
 * closes only the question and key 12 (Yes) accepts it. The ride ends on GameScreen after landing,
 * and a divisor of 0 ends the ride within 80 steps.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

import lib.Painted;
import org.junit.Test;

/** The ship ride of a map change: with a pass it offers to fly fast; it ends on the map. */
public class ShipSceneTest {
    @Test(timeout = 30000)
    public void theFastFlightIsAskedAndYesLandsSooner() throws Exception {
        Emulator.startInGame();
        // A divisor of 100 reaches the goal only after 125 s unless the ride flies fast.
        Emulator.send(48, (byte) 0, (short) 100);
        assertSame(ShipScene.getInstance(), Game.screens.top());
        // Key 5 brings up the fast-flight question over the ride.
        Emulator.key(5);
        assertTrue(Painted.shows("Bay nhanh tới nơi?"));
        Emulator.key(13);
        assertTrue("Không closes only the question", Main.currentDialog == null);
        assertSame(ShipScene.getInstance(), Game.screens.top());
        Emulator.key(5);
        // Yes closes the question too; the ride stays on top until it lands.
        Emulator.key(12);
        assertTrue(Main.currentDialog == null);
        assertSame(ShipScene.getInstance(), Game.screens.top());
        // Steps in fives until the ride is left; with the fast flight this ends well before 125 s,
        // inside the test's limit.
        while (Game.screens.top() == ShipScene.getInstance()) {
            Emulator.steps(5);
        }
        assertSame(GameScreen.getInstance(), Game.screens.top());

        // A ride that reaches the edge ends by itself; a divisor of 0 is read as 1.
        Emulator.send(48, (byte) 1, (short) 0);
        assertSame(ShipScene.getInstance(), Game.screens.top());
        // Eighty steps take the ride with a divisor of 0 to its end.
        Emulator.steps(80);
        assertSame(GameScreen.getInstance(), Game.screens.top());
    }
}
