/*
 * Turns on the debug property and starts a game. It then captures all output to System.out while
 * the chat bar types, sends and closes, and checks that both perform-chat markers were printed.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** With -Ddebug=true the game's log calls print through the console log. */
public class LogTest {
    @Test(timeout = 30000)
    public void theChatBarsSendKeyIsLogged() throws Exception {
        // Set before the start, so it is already in place when the game starts.
        System.setProperty("debug", "true");
        Emulator.startInGame();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Emulator.key('a');
            Emulator.key(12);
            Emulator.key(13);
            Emulator.key(13);
        } finally {
            // Restored in finally, so later tests print to the real console even if a key press
            // throws.
            System.setOut(out);
        }
        String log = printed.toString("UTF-8");
        assertTrue(log, log.contains("--- perform chat 1") && log.contains("--- perform chat 2"));
    }
}
