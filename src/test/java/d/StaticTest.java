/*
 * Checks that starting again in the same JVM resets the program's static state. Settings from the
 * first run are gone, the login screen is on top, the registry's init has run again without
 * duplicating its entries, and the loop steps again.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.core.MacroRegistry;
import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;
import d.com.zensanor.mod.FrameTimer.SkillKeyState;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;
import d.com.zensanor.ui.LoginScreen;

import org.junit.Test;

public class StaticTest {
    @Test(timeout = 30000)
    public void aSecondStartInTheSameVmKeepsNothingOfTheFirst() throws Exception {
        Emulator.startInGame();
        Emulator.chat("skill3");
        // The key list is stored as typed.
        assertEquals("3", SkillKeyState.keySequence);

        Emulator.restart();
        assertNull(SkillKeyState.keySequence);
        assertFalse(SkillKeyState.enabled);
        assertFalse(GameScreen.inGame());
        assertTrue(Game.screens.top() instanceof LoginScreen);
        // ConfigScreen.available is true again, which shows the registry ran ConfigScreen's init
        // on restart.
        assertTrue("the registry ran ConfigScreen's init again", ConfigScreen.available);
        // Exactly one entry, so the second init did not add to what the first left.
        assertEquals(1, MacroRegistry.entries.size());
        int before = Main.frameCount;
        Emulator.steps(3);
        // The frame count grows again, so the restarted loop is running.
        assertTrue(Main.frameCount > before);
    }
}
