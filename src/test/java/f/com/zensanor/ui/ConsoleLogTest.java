/*
 * Captures standard output while the player opens and closes the chat line and the server sends a
 * dialog. With the debug property set to true, both log lines must be in the capture;
 * ConsoleLogOffTest reads the same capture with the property off.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ConsoleLogTest {
    /**
     * What the console shows while the player opens and closes the chat line (ChatPanel logs
     * through Logger.log) and the server sends a dialog (ChatPopup logs through Log.print).
     */
    static String printedWhilePlaying() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The tee copies every byte to the capture and to the real console. Autoflush pushes each
        // println through before the stream is swapped back.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true, "UTF-8"));
        try {
            Emulator.key(12);
            Emulator.key(13);
            Emulator.send(Session.DIALOG, "Xin chào");
        } finally {
            // Restoring in finally stops a failing step from leaving later tests writing into the
            // capture.
            System.setOut(out);
        }
        // The capture is decoded as UTF-8, the same charset the PrintStream encodes with, so the
        // Vietnamese text compares equal.
        return printed.toString("UTF-8");
    }

    @Test(timeout = 30000)
    public void withTheDebugSettingTheGamesLogCallsPrint() throws Exception {
        System.setProperty("debug", "true");
        String printed = printedWhilePlaying();
        assertTrue(printed, printed.contains("perform chat 2"));
        assertTrue(printed, printed.contains("chat= Xin chào"));
    }
}
