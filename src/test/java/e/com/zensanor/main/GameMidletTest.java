/*
 * Checks a fresh start: a 240-pixel-wide screen, the login screen on top with the config icon
 * flush against the right edge, a PING with a positive value from the new session, the wait notice
 * on screen, and the loop stepping more than twice in 300 ms. startInGame then puts a Scene on top
 * and removes the notice.
 */
package e.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.ui.LoginScreen;
import e.com.zensanor.ui.Scene;
import e.com.zensanor.ui.ScreenManager;
import e.com.zensanor.ui.Service;

import lib.Painted;
import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 30000)
    public void startShowsTheLoginScreenConnectsAndTheOwnStatsTakeItIntoTheGame() throws Exception {
        Emulator.start();
        assertEquals(240, Main.screenWidth);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        // The icon sits flush against the right edge; for example, a 20-pixel icon on the
        // 240-pixel screen gives imageX 220.
        assertEquals(Main.screenWidth - ServerConfigScreen.image.getWidth(), ServerConfigScreen.imageX);
        assertTrue("the session greets the server", Emulator.expect(Service.PING).readLong() > 0);
        assertTrue("the wait notice", Painted.shows("Vui lòng chờ"));
        int before = Main.frameCounter;
        Thread.sleep(300);
        assertTrue("the loop steps", Main.frameCounter > before + 2);
        Emulator.startInGame();
        assertTrue(ScreenManager.top() instanceof Scene);
        assertFalse(Painted.shows("Vui lòng chờ"));
    }
}
