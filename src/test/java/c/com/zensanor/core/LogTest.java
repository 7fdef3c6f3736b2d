/*
 * Captures standard output while the game handles an input request and the chat line. It runs
 * first with the system property debug set and then with ImageLoader.debug cleared. Step traces
 * must print only while debug is on.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LogTest {
    /** What the console shows while the server asks for input and the player opens and closes the chat line. */
    private static String printedWhilePlaying() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Each byte goes both to the capture and to the old stream, so the console still shows it.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true, "UTF-8"));
        try {
            Emulator.send(44, (byte) 1, "Mã quà");
            Emulator.key(12);
            Emulator.key(12);
            Emulator.key(13);
        } finally {
            // Restored in finally, so a failing key step does not leave System.out replaced.
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test(timeout = 30000)
    public void withTheDebugSettingTheGamesStepsPrintInTurnAndWithoutItNothing() throws Exception {
        System.setProperty("debug", "true");
        Emulator.startInGame();
        String printed = printedWhilePlaying();
        assertTrue(printed, printed.contains(">>>--- title= Mã quà"));
        assertTrue(printed, printed.contains("***--- perform chat 2"));
        ImageLoader.debug = false;
        // Lines that start with not connected or session are removed before the empty check, so
        // only those may still print without debug.
        assertEquals("", printedWhilePlaying().replaceAll("(?m)^(not connected|session).*\\n", ""));
    }
}
