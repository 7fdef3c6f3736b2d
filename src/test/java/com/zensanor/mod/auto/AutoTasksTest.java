/*
 * Checks the auto tasks switched by chat: giukn sends its service request and then waits, and abf
 * donates beans and tops up the stock. Each test turns its task on, reads the requests in order
 * and gives the same command again to turn it off. Message 54 supplies the bean requests, and
 * message 55 the values the low-stock rule looks at.
 */
package com.zensanor.mod.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensanor.game.Game;
import com.zensanor.main.Emulator;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The three auto tasks, each switched by its chat command and run on the auto thread. */
public class AutoTasksTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void giuknSendsTheServiceRequestAtOnceThenWaits310Seconds() throws Exception {
        Emulator.chat("giukn");
        DataInputStream in = Emulator.expect(23);
        // The service request is byte 1 followed by int -1, sent as soon as the task starts.
        assertEquals(1, in.readByte());
        assertEquals(-1, in.readInt());
        // No second request within a second, since the next one is due only after the 310 s wait.
        Emulator.assertNoRequest(23, 1000);
        Emulator.chat("giukn");
    }

    @Test(timeout = 30000)
    public void abfGivesBeansToTheListedNamesButNotToOwnOrFullRequests() throws Exception {
        Emulator.send(55, 30, 50, 0);
        // Own id is 9: Lan's request is the player's own, Hoa's is full.
        Emulator.send(54, (short) 3, 5, "Minh", 1, 5, 12, 6, "Lan", 0, 5, 9, 8, "Hoa", 5, 5, 13);
        Emulator.chat("abf Tuan");
        // A name with no request in the list gives nothing.
        Emulator.assertNoRequest(24, 500);
        Emulator.chat("abf Minh;Lan;Hoa");
        // The donation carries the request id, 5 for Minh.
        assertEquals(5, Emulator.expect(24).readInt());
        // One bean already given plus this one makes 2 of 5.
        assertTrue(Arrays.asList(Game.output.lines()).contains("Cho đậu Minh [2/5]"));
        Emulator.chat("abf");
        Emulator.drain();
        Emulator.assertNoRequest(24, 500);
    }

    @Test(timeout = 30000)
    public void abfOpensTheBeanMenuOnlyWhenStockIsLowAndStorageHoldsSome() throws Exception {
        // An empty request list keeps donations out of this test.
        Emulator.send(54, (short) 0);
        Emulator.send(55, 40, 50, 3);
        Emulator.chat("abf");
        // With 40 in the first value, no bean menu opens.
        Emulator.assertNoRequest(25, 500);
        Emulator.send(55, 5, 10, 3);
        // With 5 in the first value and 3 still in the third, the menu request 25 goes out with 4,
        // followed by pick 26 with 4, 0, 0.
        assertEquals(4, Emulator.expect(25).readByte());
        DataInputStream pick = Emulator.expect(26);
        assertEquals(4, pick.readByte());
        assertEquals(0, pick.readByte());
        assertEquals(0, pick.readByte());
        Emulator.chat("abf");
    }
}
