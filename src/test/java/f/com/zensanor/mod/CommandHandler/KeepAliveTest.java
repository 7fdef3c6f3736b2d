/*
 * Tests the keep-alive that "giukn" switches on. It sends session requests (command 22) about
 * every five seconds. It stops sending once the server's latency reply (command 50, a timestamp)
 * is 70 s old, and the test ends by sending a fresh timestamp and switching the keep-alive off
 * again.
 */
package f.com.zensanor.mod.CommandHandler;

import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;


import org.junit.Before;
import org.junit.Test;

/** The keep-alive of the chat command "giukn", paced by its interval and the session's latency. */
public class KeepAliveTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void giuknPingsAtItsPaceWhileTheLatencyAllows() throws Exception {
        Emulator.chat("giukn");
        assertTrue(KeepAlive.active);
        Emulator.expect(22);
        // The first came while the command was typed; the next two are timed as they come, with
        // room for a wait of a whole interval.
        Emulator.drain();
        // The socket timeout is raised to 8 s so that a read can wait through a whole interval of
        // about 5 s; it goes back to 5 s afterwards.
        Emulator.game.setSoTimeout(8000);
        Emulator.expect(22);
        long first = System.currentTimeMillis();
        Emulator.expect(22);
        // 4.5 s allows half a second of slack on the five-second interval.
        assertTrue("five seconds apart", System.currentTimeMillis() - first >= 4500);
        Emulator.game.setSoTimeout(5000);
        // A timestamp 70 s old makes the latency too high, so no ping may arrive for 5.5 s, longer
        // than one interval.
        Emulator.send(50, Long.valueOf(System.currentTimeMillis() - 70000L));
        Emulator.drain();
        Emulator.assertNoRequest(22, 5500);
        // A fresh timestamp lets the next test start from a normal latency before "giukn" switches
        // the keep-alive off.
        Emulator.send(50, Long.valueOf(System.currentTimeMillis()));
        Emulator.chat("giukn");
    }
}
