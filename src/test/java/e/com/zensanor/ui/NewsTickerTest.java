/*
 * Checks the countdown box that COUNTDOWN opens: it first shows 15 after the countdown prefix, and
 * it removes itself once the count runs out, which is polled for up to 20 s.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

public class NewsTickerTest {
    @Test(timeout = 30000)
    public void theCountdownBoxCountsFromFifteenAndGoesByItsOwnTimer() throws Exception {
        Emulator.startInGame();
        Emulator.send(Service.COUNTDOWN, "Sự kiện sắp bắt đầu");
        assertNotNull(Game.getInstance().newsTicker);
        assertTrue(Painted.texts().contains(Texts.countdownPrefix + "15)"));
        // At least 15 seconds, one a step that sees a second gone.
        long deadline = System.currentTimeMillis() + 20000L;
        // Sleeps instead of stepping, so the box's own timer, not a count of steps, has to end it.
        while (Game.getInstance().newsTicker != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertNull(Game.getInstance().newsTicker);
    }
}
