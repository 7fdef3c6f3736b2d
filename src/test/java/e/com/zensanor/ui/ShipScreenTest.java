/*
 * Checks the ship screen that MAP_CHANGE shows. With a divisor of 1 the ride ends by itself and
 * the scene is back within 10 s. With 100 the fly-fast offer appears: key 5 asks the question, key
 * 13 closes only the question, and key 5 followed by key 12 accepts, after which the ride lands
 * and the scene returns.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The map change: the ship flies across and lands; with a pass the player may fly fast. */
public class ShipScreenTest {
    @Test(timeout = 30000)
    public void theRideEndsByItselfAndFlyingFastAsksFirstAndLandsSooner() throws Exception {
        Emulator.startInGame();
        Emulator.send(Service.MAP_CHANGE, (byte) 1, (short) 1);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        long deadline = System.currentTimeMillis() + 10000;
        while (ScreenManager.top() != Game.scene && System.currentTimeMillis() < deadline) {
            Emulator.steps(5);
        }
        assertSame(Game.scene, ScreenManager.top());
        // A divisor of 100 reaches the goal only after 125 s unless the ride flies fast.
        Emulator.send(Service.MAP_CHANGE, (byte) 0, (short) 100);
        assertTrue(Painted.texts().contains(Texts.flyFastText));
        Emulator.key(5);
        assertTrue(Painted.texts().contains(Texts.flyFastQuestion));
        Emulator.key(13);
        assertFalse("Không closes only the question", Painted.texts().contains(Texts.flyFastQuestion));
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        // Accepting lets the loop below end in time: without it the ride would take 125 s, far
        // past the 30 s timeout.
        Emulator.key(5);
        Emulator.key(12);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        while (ScreenManager.top() == ShipScreen.getInstance()) {
            Emulator.steps(5);
        }
        assertSame(Game.scene, ScreenManager.top());
    }
}
