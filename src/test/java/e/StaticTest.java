/*
 * Runs the game, sets state through "skill3", then restarts in the same JVM and checks that the
 * static fields read as they do at a fresh start. That means no key sequence and no scene, the
 * login screen on top, MainMenu loaded again and one registered command. It then reads the old
 * game connection to its end, accepts the two new connections and checks that one message 49 adds
 * exactly one item to the scene's list.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.app.CommandHandler.CommandList;
import e.com.zensanor.core.CommandRegistry;
import e.com.zensanor.game.overlay.MainMenu;
import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;
import e.com.zensanor.ui.Game;
import e.com.zensanor.ui.LoginScreen;
import e.com.zensanor.ui.ScreenManager;
import e.com.zensanor.ui.UiManager;

import java.net.Socket;

import org.junit.Test;

public class StaticTest {
    @Test(timeout = 30000)
    public void aSecondStartInTheSameVmKeepsNothingOfTheFirstAndHandlesEachMessageOnce() throws Exception {
        Emulator.startInGame();
        Emulator.enter("skill3");
        assertEquals("3", CommandList.keySequence);

        Emulator.restart();
        assertNull(CommandList.keySequence);
        assertFalse(CommandList.enabled);
        assertNull(Game.scene);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertFalse("the login screen's icon is the config one", UiManager.mainMenuMode);
        assertTrue("the registry ran MainMenu's init again", MainMenu.loaded);
        assertNotNull(MainMenu.background);
        assertEquals(1, CommandRegistry.commands.size());
        int before = Main.frameCounter;
        Emulator.steps(3);
        // The counter must move after the restart, so the new loop is stepping.
        assertTrue(Main.frameCounter > before);

        // The first run's connections are closed; the new ones take the messages.
        while (Emulator.game.getInputStream().read() != -1) {
            // What the first run sent before its end; a connection left open would time out here.
        }
        Socket game = Emulator.accept();
        // The second accept takes the restart's other connection, which this test does not use.
        Emulator.accept();
        Emulator.send(game, 41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8,
                false, false, false, (short) 2);
        Emulator.send(game, 49, "một lần");
        // One item after one message shows the message was handled once, and not also by a handler
        // left from the first run.
        assertEquals(1, Game.scene.list.items.size());
    }
}
