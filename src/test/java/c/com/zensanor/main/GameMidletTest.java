package c.com.zensanor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.ui.Scene;

import lib.Painted;

import org.junit.Test;

public class GameMidletTest {
    @Test(timeout = 30000)
    public void startShowsTheLoginScreenAskingToWaitThenTheGameWithTheStats() throws Exception {
        Emulator.start();
        assertEquals(240, Main.screenWidth);
        assertSame(Main.instance, Emulator.shown());
        assertTrue("the wait notice", Painted.shows("Vui lòng chờ..."));
        assertEquals("the encoded loader reads /x1/mainImage/dvpconfig.png", 32, ConfigScreen.image.getWidth());
        assertEquals(Main.screenWidth - 32, ConfigScreen.imageX);
        assertNull(ImageLoader.load("/mainImage/none.png"));
        int before = Main.frame;
        Thread.sleep(300);
        assertTrue("the loop steps", Main.frame > before + 2);

        Emulator.sendOwnStats();
        assertTrue(Game.session.ready);
        assertNull("the game closes the wait notice", Game.activeToast);
        assertFalse("the game replaces the login screen", Scene.top().getClass().getName().endsWith("Login"));
        assertEquals(120, c.com.zensanor.core.Context.get().x);
    }
}
