/*
 * After "ak", expects two MOVE requests: one a pixel below the start at 120, 408, then one a pixel
 * above it. It then resends message 41 with one flag set and expects no MOVE for 2.5 s. The final
 * "ak" gives the command again.
 */
package d.com.zensanor.mod.FrameTimer;

import static org.junit.Assert.assertEquals;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Test;

/** The nudge thread of "ak": a step down and back while the character is free. */
public class AutoAttackRunnerTest {
    @Test(timeout = 30000)
    public void akNudgesTheCharacterButNotWhileItIsBusy() throws Exception {
        Emulator.startInGame();
        Emulator.chat("ak");
        DataInputStream down = Emulator.expect(Client.MOVE);
        assertEquals(120, down.readInt());
        assertEquals(409, down.readInt());
        DataInputStream up = Emulator.expect(Client.MOVE);
        assertEquals(120, up.readInt());
        assertEquals(407, up.readInt());
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, true,
                false, (short) 2);
        // The pause and the drain drop any MOVE queued before the flag took effect, so only later
        // requests count.
        Thread.sleep(600);
        Emulator.drain();
        Emulator.assertNoRequest(Client.MOVE, 2500);
        Emulator.chat("ak");
    }
}
