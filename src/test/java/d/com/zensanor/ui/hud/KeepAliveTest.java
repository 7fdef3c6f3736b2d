/*
 * Gives "giukn", reads the PING request's long and answers it with message 50 carrying the same
 * value. It then gives "giukn" again and expects no PING for 5.5 s, which shows the pings have
 * stopped.
 */
package d.com.zensanor.ui.hud;

import static org.junit.Assert.assertTrue;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;

import org.junit.Test;

/** The keep-alive of "giukn": a PING at its pace, never faster than the latency allows. */
public class KeepAliveTest {
    @Test(timeout = 30000)
    public void giuknPingsAndStopsWhenGivenAgain() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
        Emulator.chat("giukn");
        long sent = Emulator.expect(Client.PING).readLong();
        assertTrue(KeepAlive.running);
        Emulator.send(50, sent);
        Emulator.chat("giukn");
        Emulator.drain();
        Emulator.assertNoRequest(Client.PING, 5500);
    }
}
