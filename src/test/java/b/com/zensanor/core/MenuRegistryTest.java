/*
 * Opens the game menu with key 13 and the help entry with 12, scrolls to the giukn line, then
 * backs out with two presses of 13.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;

import org.junit.Test;

/** The chat-command help entry in the game's menu. */
public class MenuRegistryTest {
    @Test(timeout = 30000)
    public void theMenuListsTheHelpEntryAndShowsItsCommands() throws Exception {
        Emulator.startInGame();
        Emulator.key(13);
        assertTrue(Emulator.shows("ModTool- Lệnh Chat"));
        Emulator.key(12);
        assertTrue(Emulator.shows("giukn: Giữ kết nối") || scrollTo("giukn: Giữ kết nối"));
        Emulator.key(13);
        assertTrue(Emulator.shows("ModTool- Lệnh Chat"));
        Emulator.key(13);
        assertFalse(Emulator.shows("ModTool- Lệnh Chat"));
    }

    /**
     * Presses down up to 60 times, checking after each press, and returns false so the assertion
     * fails instead of looping forever.
     */
    private static boolean scrollTo(String line) throws Exception {
        for (int i = 0; i < 60; i++) {
            Emulator.key(-2);
            if (Emulator.shows(line)) {
                return true;
            }
        }
        return false;
    }
}
