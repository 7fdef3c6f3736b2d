package f.com.zensanor.mod.CommandHandler;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.ui.Scene;

import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;

/** The keep-alive of the chat command "giukn", paced by its interval and the session's latency. */
public class CommandHandlerTest {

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

    @Test(timeout = 30000)
    public void giuknPingsAtItsPaceWhileTheLatencyAllows() throws Exception {
        command("giukn");
        assertTrue(CommandHandler.active);
        Emulator.expect(22);
        // The first came while the command was typed; the next two are timed as they come, with
        // room for a wait of a whole interval.
        Emulator.drain();
        Emulator.game.setSoTimeout(8000);
        Emulator.expect(22);
        long first = System.currentTimeMillis();
        Emulator.expect(22);
        assertTrue("five seconds apart", System.currentTimeMillis() - first >= 4500);
        Emulator.game.setSoTimeout(5000);
        Emulator.send(50, Long.valueOf(System.currentTimeMillis() - 70000L));
        Emulator.drain();
        assertNoRequest(22, 5500);
        Emulator.send(50, Long.valueOf(System.currentTimeMillis()));
        command("giukn");
    }
}
