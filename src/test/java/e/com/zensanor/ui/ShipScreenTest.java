package e.com.zensanor.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The map change: the ship flies across and lands; with a pass the player may fly fast. */
public class ShipScreenTest {
    @Test(timeout = 30000)
    public void theRideEndsByItselfAndFlyingFastAsksFirstAndNoGoesBackToTheMap() throws Exception {
        Emulator.startInGame();
        Emulator.send(Service.MAP_CHANGE, (byte) 1, (short) 1);
        assertSame(ShipScreen.getInstance(), ScreenManager.top());
        long deadline = System.currentTimeMillis() + 10000;
        while (ScreenManager.top() != Game.scene && System.currentTimeMillis() < deadline) {
            Emulator.steps(5);
        }
        assertSame(Game.scene, ScreenManager.top());
        Emulator.send(Service.MAP_CHANGE, (byte) 0, (short) 100);
        assertTrue(Painted.texts().contains(Gravity.TASK_START));
        Emulator.key(5);
        assertTrue(Painted.texts().contains(Gravity.TASK_POST));
        Emulator.key(13);
        assertSame(Game.scene, ScreenManager.top());
        Emulator.send(Service.MAP_CHANGE, (byte) 0, (short) 100);
        Emulator.key(5);
        Emulator.key(12);
        assertSame(Game.scene, ScreenManager.top());
    }
}
