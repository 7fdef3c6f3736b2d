/*
 * Rides the ship screen that MAP_CHANGE opens. The last short of the own stats is the pass count,
 * the byte picks the ship and the short is a speed divisor. On ship 0 with a pass, key 5 asks a
 * question: 13 only closes it and 12 lands sooner. Without a pass, or on ship 1, key 5 opens
 * nothing and the ride lands by itself.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

public class ShipScreenTest {
    /** In game, with this many passes: the last field of the own character's stats. */
    private static void passes(short n) throws Exception {
        Emulator.start();
        Emulator.enterGame();
        Emulator.send(Session.OWN_STATS, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L,
                7, 8, false, false, false, n);
    }

    private static void waitForLanding() throws InterruptedException {
        // Steps until another screen replaces the ship; only the 30 s test timeout bounds this
        // loop.
        while (ScreenManager.top() == ShipScreen.getInstance()) {
            Emulator.steps(1);
        }
        assertSame(Game.screen, ScreenManager.top());
    }

    @Test(timeout = 30000)
    public void withAPassTheSoftKeyAsksNoGoesOnAndYesLandsSooner() throws Exception {
        passes((short) 2);
        // A divisor of 100 would take 100 s to cross half the screen.
        Emulator.send(Session.MAP_CHANGE, (byte) 0, (short) 100);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        Emulator.key(5);
        assertTrue(Painted.texts().contains(Labels.dialogTitle));
        Emulator.key(13);
        assertNull("Không closes only the question", Main.activePopup);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        Emulator.key(5);
        // At divisor 100 the ride would outlast the 30 s timeout, so landing within it shows that
        // 12 shortened the ride.
        Emulator.key(12);
        assertNull(Main.activePopup);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        waitForLanding();
    }

    @Test(timeout = 30000)
    public void withoutAPassTheRideLandsByItselfAndTheNextRideStartsOver() throws Exception {
        passes((short) 0);
        // Half the width after 1 s, and the 30 px beyond it after 2 s.
        Emulator.send(Session.MAP_CHANGE, (byte) 0, (short) 1);
        long sent = System.currentTimeMillis();
        Emulator.key(5);
        assertNull("no soft key, so no dialog", Main.activePopup);
        waitForLanding();
        // Over 1.5 s: at divisor 1 the ride takes about 2 s, so the test confirms it did not land
        // at once.
        assertTrue(System.currentTimeMillis() - sent > 1500);

        // The ride just ended, yet a second MAP_CHANGE must start the ship screen again from the
        // start and land by itself.
        Emulator.send(Session.MAP_CHANGE, (byte) 0, (short) 1);
        assertSame("the second ride starts from the start", ShipScreen.getInstance(), ScreenManager.top());
        waitForLanding();
    }

    @Test(timeout = 30000)
    public void theOtherShipOffersNoSoftKeyEvenWithAPass() throws Exception {
        passes((short) 2);
        Emulator.send(Session.MAP_CHANGE, (byte) 1, (short) 1);
        Emulator.key(5);
        assertNull(Main.activePopup);
        waitForLanding();
    }
}
