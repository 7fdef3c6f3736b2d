/*
 * Checks that a second start in the same VM resets the static state a first run changed. The first
 * run enters the game and turns on a key rotation with the chat command "skill3". After
 * Emulator.restart, the rotation, the scene, the screen stack, the config screen's init and the
 * menu list must all be back at their start values, and the loop must step again.
 */
package f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.KeyRotation;
import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;
import f.com.zensanor.tools.GameCommands;
import f.com.zensanor.ui.LoginScreen;
import f.com.zensanor.ui.MenuList;
import f.com.zensanor.ui.Scene;
import f.com.zensanor.ui.ScreenManager;

import org.junit.Test;

public class StaticTest {
    @Test(timeout = 30000)
    public void aSecondStartInTheSameVmKeepsNothingOfTheFirst() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        GameCommands.getInstance().execute("skill3");
        assertEquals("3", KeyRotation.keyList);

        Emulator.restart();
        assertNull(KeyRotation.keyList);
        assertFalse(KeyRotation.enabled);
        assertFalse(Scene.active);
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertTrue("the registry ran ConfigScreen's init again", ConfigScreen.loaded);
        // A single item means the second start did not add its entries on top of those the first
        // run left.
        assertEquals(1, MenuList.items.size());
        int before = Main.frameTick;
        Emulator.steps(3);
        assertTrue(Main.frameTick > before);
    }
}
