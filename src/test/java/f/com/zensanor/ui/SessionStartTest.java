/*
 * Covers the road into the game: the client starts on the login screen, and after enterGame the
 * Scene is on top, Controller.menuShown is set and the master stands at x 120. It also checks how
 * the config form's fields become the address Session.address gives back.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.main.Emulator;
import f.com.zensanor.mod.Controller;

import org.junit.Test;

/** The session before the game: where it connects, and the own stats that start the game. */
public class SessionStartTest {

    @Test(timeout = 30000)
    public void ownStatsTakeTheClientFromTheLoginScreenIntoTheGame() throws Exception {
        Emulator.start();
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        Emulator.enterGame();
        assertTrue(ScreenManager.top() instanceof Scene);
        assertTrue(Controller.menuShown);
        assertEquals(120, f.com.zensanor.game.Player.getMaster().x);
    }

    @Test(timeout = 30000)
    public void theConfigFormsEntryGivesTheServerAndAnEmptyFieldTheDefault() throws Exception {
        Emulator.start();
        ConfigScreen.nameText = "Máy chủ: 1";
        ConfigScreen.ipText = "10.1.2.3";
        ConfigScreen.portText = "15000";
        // With all three fields filled, getConfigString gives a string that Session.address splits
        // into the ip and the port.
        assertArrayEquals(new String[] {"10.1.2.3", "15000"}, Session.address(ConfigScreen.getConfigString()));

        ConfigScreen.portText = "";
        assertEquals("", ConfigScreen.getConfigString());
        assertEquals("127.0.0.1", Session.address(ConfigScreen.getConfigString())[0]);
    }
}
