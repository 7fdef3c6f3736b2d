/*
 * Sends a COUNTDOWN notice in the game and checks that Game.screen.renderer is set. It then polls
 * every 100 ms, for up to 20 s with no input, until the renderer clears itself.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import f.com.zensanor.main.Emulator;

import org.junit.Test;

public class MenuRendererTest {

    @Test(timeout = 30000)
    public void theCountdownBoxShowsAndGoesByItsOwnTimer() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        Emulator.send(Session.COUNTDOWN, "Sự kiện sắp bắt đầu");
        assertNotNull(Game.screen.renderer);
        // At least 15 seconds, one a step that sees a second gone.
        long deadline = System.currentTimeMillis() + 20000L;
        while (Game.screen.renderer != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Reaching the deadline instead of seeing the renderer cleared fails here.
        assertNull(Game.screen.renderer);
    }
}
