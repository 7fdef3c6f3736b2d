/*
 * Tests the background job that the chat command "ak" switches on and off. With the own character
 * at 120, 408, the job sends move requests (command 10) one step down and then one step up. It
 * sends none while the character is busy or locked, or while the mod menu is open. Each test
 * starts in the game and ends with a second "ak", because the job's state outlives the test.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;
import f.com.zensanor.mod.ThreadControl;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The background loop that nudges the character while "ak" is on. */
public class CommandRunnerTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** The own character at 120, 408 with those flags. */
    private static void stats(boolean busy, boolean locked) throws Exception {
        // Only the busy and locked arguments vary; the position 120, 408 is what the expected
        // nudges are measured from.
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, busy,
                locked, (short) 2);
    }

    @Test(timeout = 30000)
    public void akNudgesTheCharacterDownThenUp() throws Exception {
        Emulator.chat("ak");
        assertTrue(ThreadControl.ready);
        DataInputStream first = Emulator.expect(10);
        DataInputStream second = Emulator.expect(10);
        // Both nudges are measured from the reported 408: first 408 + 1, then 408 - 1.
        assertEquals(120, first.readInt());
        assertEquals(409, first.readInt());
        assertEquals(120, second.readInt());
        assertEquals(407, second.readInt());
        Emulator.chat("ak");
    }

    @Test(timeout = 30000)
    public void noNudgeWhileTheCharacterIsBusyOrLockedOrTheMenuIsOpen() throws Exception {
        stats(true, false);
        Emulator.chat("ak");
        Emulator.drain();
        // Busy stays set, so no move request may arrive within 3.5 s even though the job is on.
        Emulator.assertNoRequest(10, 3500);
        stats(false, true);
        // Locked alone must also hold the job back, this time checked over 2 s.
        Emulator.assertNoRequest(10, 2000);
        stats(false, false);
        Emulator.tap(MainMenu.menuX + 5, MainMenu.menuY + 5);
        assertTrue(Main.menu.visible);
        // One nudge may have started between the stats and the tap.
        Thread.sleep(600);
        Emulator.drain();
        Emulator.assertNoRequest(10, 2000);
        // Key 13 closes the menu the tap opened; the following "ak" then switches the job off for
        // the next test.
        Emulator.key(13);
        Emulator.chat("ak");
    }
}
