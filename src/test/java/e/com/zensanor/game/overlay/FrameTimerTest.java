/*
 * Checks the keep-alive that the chat command giukn switches on. With FrameTimer.interval at 200
 * ms, PING requests keep coming and each one resets GameState.idleCounter to 0. A ping value near
 * 65 s on the current Service holds the next ping back for at least 800 ms.
 */
package e.com.zensanor.game.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.game.GameState;
import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.Service;

import org.junit.Test;

/** The keep-alive of "giukn": a ping every interval, and never sooner than the last round trip allows. */
public class FrameTimerTest {
    @Test(timeout = 30000)
    public void giuknPingsAtItsPaceAndASlowServerHoldsItBack() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
        Emulator.enter("giukn");
        FrameTimer.interval = 200;
        Emulator.expect(Service.PING);
        // Set to a non-zero value so that the 0 read after the next PING shows that sending a ping
        // clears it.
        GameState.getInstance().idleCounter = 7;
        long sent = Emulator.expect(Service.PING).readLong();
        assertEquals(0, GameState.getInstance().idleCounter);
        // The server answers after its round trip; with it near 65 s no ping goes for now.
        Service.current().ping = 64000;
        Emulator.drain();
        Emulator.assertNoRequest(Service.PING, 800);
        // With the round trip back to 0 the hold is lifted, and the next ping carries a larger
        // value than the one read before.
        Service.current().ping = 0;
        assertTrue(Emulator.expect(Service.PING).readLong() > sent);
        Emulator.enter("giukn");
    }
}
