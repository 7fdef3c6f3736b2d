/*
 * Drives the auto tasks with chat commands. giukn sends request 23 at once. abf answers the list
 * from message 54 with one request 24 per other player. When message 55 reports a low count, it
 * also sends requests 25 and 26. Each test ends by repeating its command.
 */
package c.com.zensanor.tools;

import static org.junit.Assert.assertEquals;

import c.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The auto tasks: the 310 s service request, the bean donation and the low-stock action. */
public class AutoTasksTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** Two requests of others and one of the own character (id 9). */
    private static void requests() throws Exception {
        Emulator.send(54, (short) 3, 501, "Tí", 1, 5, 20, 502, "Tèo", 4, 5, 21, 503, "Mình", 0, 5, 9);
    }

    @Test(timeout = 30000)
    public void giuknAsksForTheServiceAtOnce() throws Exception {
        Emulator.chat("giukn");
        DataInputStream service = Emulator.expect(23);
        assertEquals(1, service.readByte());
        assertEquals(-1, service.readInt());
        Emulator.chat("giukn");
    }

    @Test(timeout = 30000)
    public void abfGivesBeansToTheOthersRequestsAndRestocksWhenLow() throws Exception {
        requests();
        Emulator.send(55, 5, 10, 3);
        Emulator.chat("abf");
        assertEquals(501, Emulator.expect(24).readInt());
        assertEquals(502, Emulator.expect(24).readInt());
        // The third request goes back to 501, so the row ending in 9 got none.
        assertEquals("the own request is skipped", 501, Emulator.expect(24).readInt());
        assertEquals(4, Emulator.expect(25).readByte());
        DataInputStream pick = Emulator.expect(26);
        assertEquals(4, pick.readByte());
        assertEquals(0, pick.readByte());
        assertEquals(0, pick.readByte());
        Emulator.chat("abf");
    }

    @Test(timeout = 30000)
    public void abfWithNamesGivesOnlyToThemAndNothingWithoutBeans() throws Exception {
        requests();
        Emulator.send(55, 5, 100, 0);
        Emulator.chat("abf Tèo");
        // With a name given, both requests are for 502, the row named Tèo.
        assertEquals(502, Emulator.expect(24).readInt());
        assertEquals(502, Emulator.expect(24).readInt());
        Emulator.send(55, 0, 100, 0);
        Thread.sleep(300);
        Emulator.drain();
        // Once message 55 gives a first value of 0, no request 24 follows within a second.
        Emulator.assertNoRequest(24, 1000);
        Emulator.chat("abf");
    }
}
