/*
 * Checks the order of abf's requests in one run: the service request, then the donation to the
 * request named in the command, then the bean menu request and the pick. With nothing to give, no
 * donation is sent.
 */
package d.com.zensanor.core.CommandHandler;

import static org.junit.Assert.assertEquals;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Test;

/** The bean tasks of "abf": the service request, the donation to listed requests, the low-stock action. */
public class BeanTasksTest {
    @Test(timeout = 30000)
    public void abfAsksGivesToTheNamedRequestAndTopsUpTheStock() throws Exception {
        Emulator.startInGame();
        // Own request (owner 9), one done, one for another name, one for "lan".
        Emulator.send(54, (short) 4, 1, "lan", 0, 5, 9, 2, "minh", 5, 5, 70, 3, "hoa", 0, 5, 71, 4, "lan", 1, 5, 72);
        // The low-stock action runs on these values: 10 in the first place, 3 in the third.
        Emulator.send(55, 10, 5, 3);
        Emulator.drain();
        Emulator.chat("abf lan");
        DataInputStream service = Emulator.expect(Client.SERVICE);
        assertEquals(1, service.readByte());
        assertEquals(-1, service.readInt());
        // Id 4 is picked: id 1 is the player's own, id 2 is full at 5 of 5, and id 3 is for
        // another name.
        assertEquals(4, Emulator.expect(Client.DONATE).readInt());
        assertEquals(4, Emulator.expect(Client.OPEN_MENU).readByte());
        DataInputStream pick = Emulator.expect(Client.MENU_PICK);
        assertEquals(4, pick.readByte());
        // Stops the task before the stock changes.
        Emulator.chat("abf");
        // Without beans to give there is nothing to donate.
        Emulator.send(55, 0, 40, 0);
        Emulator.chat("abf");
        Emulator.drain();
        // With 0 in the first value, starting abf again sends no donation.
        Emulator.assertNoRequest(Client.DONATE, 500);
        // Leaves abf off.
        Emulator.chat("abf");
    }
}
