/*
 * Starts the ship ride with message 48, a byte and a divisor, and watches the ride's canvas at the
 * top of the scenes. With a pass, key 5 asks whether to fly fast, key 13 closes only that
 * question, and key 12 accepts. Without a pass nothing is offered, and the ride ends by itself.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Game;
import c.com.zensanor.ui.Scene;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The ship ride the server starts when the map changes. */
public class ShipCanvasTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void withAPassTheRideOffersToFlyFastAndYesLandsSooner() throws Exception {
        // A divisor of 100 reaches the goal only after 125 s unless the ride flies fast.
        Emulator.send(48, (byte) 0, (short) 100);
        assertSame(ShipCanvas.getInstance(), Scene.top());
        assertTrue(Painted.shows("Bay nhanh"));
        Emulator.key(5);
        assertTrue(Painted.shows("Bay nhanh tới nơi?"));
        Emulator.key(13);
        assertTrue("Không closes only the question", Game.activeToast == null);
        assertSame(ShipCanvas.getInstance(), Scene.top());
        Emulator.key(5);
        Emulator.key(12);
        assertTrue(Game.activeToast == null);
        assertSame(ShipCanvas.getInstance(), Scene.top());
        // Steps until the ride leaves the top, so the next test starts in the game.
        while (Scene.top() instanceof ShipCanvas) {
            Emulator.steps(5);
        }
    }

    @Test(timeout = 30000)
    public void withoutAPassTheRideEndsWhenTheShipHasFlownAcross() throws Exception {
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false,
                false, false, (short) 0);
        // The divisor 0 stands for 1, the fastest ride.
        Emulator.send(48, (byte) 1, (short) 0);
        assertSame(ShipCanvas.getInstance(), Scene.top());
        assertFalse("no pass: no fast flight", Painted.shows("Bay nhanh"));
        // At most 200 single steps; the assert below fails if the ride is still on top.
        for (int i = 0; i < 200 && Scene.top() instanceof ShipCanvas; i++) {
            Emulator.steps(1);
        }
        assertFalse(Scene.top() instanceof ShipCanvas);
        // Sends the standard own stats again, replacing the ones sent above.
        Emulator.sendOwnStats();
    }
}
