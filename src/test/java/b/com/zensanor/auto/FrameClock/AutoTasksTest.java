/*
 * Drives the timed auto tasks through chat commands on a started game and reads back the requests
 * they send.
 */
package b.com.zensanor.auto.FrameClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The timed auto tasks of "giukn" (keep-alive) and "abf" (bean donation and restock). */
public class AutoTasksTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void giuknSendsTheKeepAliveRequestUntilGivenAgain() throws Exception {
        // The queue is drained first, so expect sees only the requests this command causes.
        Emulator.drain();
        Emulator.chat("giukn");
        DataInputStream service = Emulator.expect(23);
        assertEquals(1, service.readByte());
        assertEquals(-1, service.readInt());
        assertTrue(Emulator.shows("Giữ kết nối: Bật"));
        // The same command given a second time switches keep-alive off.
        Emulator.chat("giukn");
        assertTrue(!AutoTasks.keepAlive);
    }

    /** Beans go to the listed names' open requests that are not the player's own (id 9). */
    @Test(timeout = 30000)
    public void abfGivesBeansToTheFilteredOpenRequestsAndRestocksWhenLow() throws Exception {
        // Four open requests are sent: 101 and 103 for an, 102 for binh, and 104 for an whose last
        // field is 9, the player's id. binh is not on the list and 104 is the player's own, so the
        // first gift goes to 101.
        Emulator.send(54, (short) 4, 101, "an", 1, 5, 3, 102, "binh", 0, 5, 4, 103, "an", 5, 5, 3, 104, "an", 0, 5, 9);
        // A stock message that is low enough to start the restock requests 25 and 26.
        Emulator.send(55, 50, 10, 2);
        Emulator.drain();
        Emulator.chat("abf an;chi");
        assertEquals(101, Emulator.expect(24).readInt());
        assertEquals(4, Emulator.expect(25).readByte());
        DataInputStream pick = Emulator.expect(26);
        assertEquals(4, pick.readByte());
        assertEquals(0, pick.readByte());
        Emulator.send(55, 0, 100, 2);
        Emulator.chat("abf");
        // A bare abf switches donation and restock off together.
        assertTrue(!AutoTasks.donateEnabled && !AutoTasks.restockEnabled);
        Emulator.drain();
        Emulator.assertNoRequest(24, 500);
    }
}
