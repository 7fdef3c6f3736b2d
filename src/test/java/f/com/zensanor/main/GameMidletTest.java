/*
 * Checks a plain start: a 240-pixel-wide screen and the login screen on top. The config icon sits
 * flush with the right edge. A session request (command 22) carries a positive long, and the loop
 * keeps stepping on its own.
 */
package f.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.ui.LoginScreen;
import f.com.zensanor.ui.ScreenManager;

import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 30000)
    public void startShowsTheLoginScreenConnectsAndRunsTheLoop() throws Exception {
        Emulator.start();
        assertEquals(240, Main.screenWidth);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        // Right-aligned: the icon's x is the screen width minus the icon's width.
        assertEquals(Main.screenWidth - ConfigScreen.backgroundImage.getWidth(), ConfigScreen.imageX);
        assertTrue("the session greets the server", Emulator.expect(22).readLong() > 0);
        int before = Main.frameTick;
        Thread.sleep(300);
        // More than two steps in 300 ms shows the loop runs without the test driving it.
        assertTrue("the loop steps", Main.frameTick > before + 2);
    }
}
