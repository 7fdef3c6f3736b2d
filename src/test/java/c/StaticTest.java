/*
 * Runs the game, turns state on with chat commands, and saves a server entry that points at a
 * local listening socket. It then restarts and checks that the second start connects there. Every
 * static field must start over: the key cycle, the toggles, the session, the top scene and the
 * registry.
 */
package c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.app.tasks.KeyCycler;
import c.com.zensanor.app.tasks.Settings;
import c.com.zensanor.client.GameConfig;
import c.com.zensanor.core.CommandRegistry;
import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Game;
import c.com.zensanor.main.Main;
import c.com.zensanor.ui.Scene;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class StaticTest {
    @Test(timeout = 30000)
    public void aSecondStartKeepsNothingOfTheFirstAndConnectsToTheSavedEntry() throws Exception {
        Emulator.startInGame();
        Emulator.chat("skill3");
        Emulator.chat("ttsp");
        assertEquals("3", KeyCycler.keys);
        // Port 0 takes any free local port, and the ten-second accept timeout keeps a connection
        // that never comes from hanging the test.
        ServerSocket saved = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        saved.setSoTimeout(10000);
        Settings.saveSetting("name_sv", "Máy chủ: 2");
        Settings.saveSetting("ip_sv", "127.0.0.1");
        Settings.saveSetting("port_sv", String.valueOf(saved.getLocalPort()));

        Emulator.restart();
        Socket client = saved.accept();
        assertTrue("the saved entry is the server", client.isConnected());
        while (Emulator.game.getInputStream().read() != -1) {
            // What the first session sent before it closed.
        }
        assertNull(KeyCycler.keys);
        assertFalse(KeyCycler.enabled);
        assertFalse(GameConfig.showMaster);
        assertFalse(Game.session.ready);
        assertTrue(Scene.top().getClass().getName().endsWith("Login"));
        assertTrue("the registry ran ConfigScreen's init again", ConfigScreen.initialized);
        // A single command shows the registry kept none of the first start's entries beside the
        // new ones.
        assertEquals(1, CommandRegistry.commands.size());
        // The frame counter has to advance after three steps, so the restarted loop runs.
        int before = Main.frame;
        Emulator.steps(3);
        assertTrue(Main.frame > before);
        client.close();
        saved.close();
    }
}
