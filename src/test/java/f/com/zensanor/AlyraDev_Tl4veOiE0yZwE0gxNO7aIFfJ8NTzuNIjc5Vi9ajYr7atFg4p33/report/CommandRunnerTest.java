package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;
import f.com.zensanor.mod.ThreadControl;
import f.com.zensanor.ui.Scene;

import java.io.DataInputStream;
import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;

/** The background loop that nudges the character while "ak" is on. */
public class CommandRunnerTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        if (!Scene.active) {
            Emulator.enterGame();
        }
    }

    /** Types a chat command, enters it and closes the chat line. */
    private static void command(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            Emulator.key(text.charAt(i));
        }
        Emulator.key('\n');
        Emulator.key(13);
    }

    private static void assertNoRequest(int command, int millis) throws Exception {
        Emulator.game.setSoTimeout(millis);
        try {
            Emulator.expect(command);
            fail("request " + command);
        } catch (SocketTimeoutException expected) {
            // Nothing came.
        } finally {
            Emulator.game.setSoTimeout(5000);
        }
    }

    /** The own character at 120, 408 with those flags. */
    private static void stats(boolean busy, boolean locked) throws Exception {
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, busy,
                locked, (short) 2);
    }

    @Test(timeout = 30000)
    public void akNudgesTheCharacterDownThenUp() throws Exception {
        command("ak");
        assertTrue(ThreadControl.ready);
        DataInputStream first = Emulator.expect(10);
        DataInputStream second = Emulator.expect(10);
        assertEquals(120, first.readInt());
        assertEquals(409, first.readInt());
        assertEquals(120, second.readInt());
        assertEquals(407, second.readInt());
        command("ak");
    }

    @Test(timeout = 30000)
    public void noNudgeWhileTheCharacterIsBusyOrLockedOrTheMenuIsOpen() throws Exception {
        stats(true, false);
        command("ak");
        Emulator.drain();
        assertNoRequest(10, 3500);
        stats(false, true);
        assertNoRequest(10, 2000);
        stats(false, false);
        Emulator.tap(MainMenu.menuX + 5, MainMenu.menuY + 5);
        assertTrue(Main.display.visible);
        // One nudge may have started between the stats and the tap.
        Thread.sleep(600);
        Emulator.drain();
        assertNoRequest(10, 2000);
        Emulator.key(13);
        command("ak");
    }
}
