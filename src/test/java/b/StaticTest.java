/*
 * Starts a game and leaves state behind through a chat command, then restarts in the same VM. It
 * checks that the statics are back to their start values, that the registry ran ConfigScreen's
 * setup again, and that the loop steps once more.
 */
package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.core.MenuRegistry;
import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.LoginScreen;
import b.com.zensanor.main.Main;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.mod.CommandHandler.KeyCycler;
import b.com.zensanor.ui.Navigator;

import org.junit.Test;

public class StaticTest {
    @Test(timeout = 30000)
    public void aSecondStartInTheSameVmKeepsNothingOfTheFirst() throws Exception {
        Emulator.startInGame();
        Emulator.chat("skill3");
        assertEquals("3", KeyCycler.keySequence);

        Emulator.restart();
        assertNull(KeyCycler.keySequence);
        assertFalse(KeyCycler.enabled);
        assertFalse(Main.GameState.gameRunning);
        assertTrue(Navigator.scenes.peek() instanceof LoginScreen);
        assertTrue("the registry ran ConfigScreen's init again", ConfigScreen.initialized && ConfigScreen.image != null);
        // Exactly one menu item after the restart shows that registrations did not pile up across
        // starts.
        assertEquals(1, MenuRegistry.items.size());
        int before = Main.frameCount;
        Emulator.steps(3);
        assertTrue(Main.frameCount > before);
    }
}
