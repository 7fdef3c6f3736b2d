package f.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.ui.LoginScreen;
import f.com.zensanor.ui.ScreenManager;

import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 20000)
    public void startShowsTheLoginScreenAndRunsTheLoop() throws Exception {
        Emulator.start();
        assertNotNull(GameMidlet.midlet);
        assertEquals(240, Main.screenWidth);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertTrue(ConfigScreen.loaded);
        assertEquals(Main.screenWidth - ConfigScreen.backgroundImage.getWidth(), ConfigScreen.imageX);
        int before = Main.frameTick;
        Thread.sleep(300);
        assertTrue("the loop steps", Main.frameTick > before + 2);
    }
}
