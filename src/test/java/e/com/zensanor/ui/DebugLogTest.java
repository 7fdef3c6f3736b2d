/*
 * Checks that the game's log lines reach System.out only while debugging is on.
 * printedWhilePlaying swaps System.out for a UTF-8 buffer, opens and closes the chat window, lets
 * a DIALOG arrive and be answered, then restores the stream and returns what was printed. With the
 * debug property set, the output holds the chat and dialog lines; with Clock.debugEnabled cleared,
 * it holds none.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DebugLogTest {
    /** What the console shows while the chat window opens and closes and the server sends a dialog. */
    static String printedWhilePlaying() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Emulator.key(12);
            Emulator.key(13);
            Emulator.send(Service.DIALOG, "Xin chào");
            Emulator.steps(12);
            Emulator.key(5);
        } finally {
            // Restored in finally, so a failing key press still leaves later tests printing to the
            // real console.
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test(timeout = 30000)
    public void withTheDebugSettingTheGamesLogCallsPrintAndWithoutItNothing() throws Exception {
        System.setProperty("debug", "true");
        Emulator.startInGame();
        String printed = printedWhilePlaying();
        assertTrue(printed, printed.contains("perform chat 2"));
        assertTrue(printed, printed.contains(">>>--- ") && printed.contains("***--- "));
        assertTrue(printed, printed.contains("chat= Xin chào"));
        Clock.debugEnabled = false;
        printed = printedWhilePlaying();
        assertFalse(printed, printed.contains("perform chat 2") || printed.contains("chat= "));
    }
}
