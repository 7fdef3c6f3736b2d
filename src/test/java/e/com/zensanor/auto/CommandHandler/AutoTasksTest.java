/*
 * Every test starts in the game through the @Before method. "giukn" sends one SERVICE request at
 * once, a byte 1 and an int -1, and no second one within a second. "abf" with a list of names
 * gives beans through DONATE requests, and a low stock then opens menu 4 and picks its first line.
 * Giving "abf" again stops the giving.
 */
package e.com.zensanor.auto.CommandHandler;

import static org.junit.Assert.assertEquals;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.Service;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The auto tasks: the keep-alive service request, the bean donation and the low-stock action. */
public class AutoTasksTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void giuknSendsTheServiceRequestAtOnceAndThenWaits() throws Exception {
        Emulator.enter("giukn");
        DataInputStream service = Emulator.expect(Service.SERVICE);
        assertEquals(1, service.readByte());
        assertEquals(-1, service.readInt());
        Emulator.assertNoRequest(Service.SERVICE, 1000);
        Emulator.enter("giukn");
    }

    @Test(timeout = 30000)
    public void beansGoOnlyToListedNamesWithRoomThatAreNotOwnAndLowStockTakesFromStorage() throws Exception {
        Emulator.send(Service.STOCK, 5, 40, 3);
        // Owner 9 is the own character.
        Emulator.send(Service.BEAN_REQUESTS, (short) 4, 101, "An", 2, 5, 77, 102, "Binh", 5, 5, 78,
                103, "Minh", 0, 5, 9, 104, "Lan", 0, 5, 79);
        Emulator.enter("abf An;Binh;Minh");
        // Each pass gives to An alone: Binh is full, Minh is the own character, Lan is not listed.
        assertEquals(101, Emulator.expect(Service.DONATE).readInt());
        assertEquals(101, Emulator.expect(Service.DONATE).readInt());
        // After the two donations the low-stock action runs: menu 4 opens, then a pick of 4, 0, 0
        // follows.
        assertEquals(4, Emulator.expect(Service.OPEN_MENU).readByte());
        DataInputStream pick = Emulator.expect(Service.MENU_PICK);
        assertEquals(4, pick.readByte());
        assertEquals(0, pick.readByte());
        assertEquals(0, pick.readByte());
        Emulator.send(Service.BEAN_REQUESTS, (short) 0);
        Emulator.enter("abf");
        Emulator.drain();
        // Once the second "abf" has turned giving off, a new list with An in it draws no DONATE.
        Emulator.send(Service.BEAN_REQUESTS, (short) 1, 101, "An", 2, 5, 77);
        Emulator.assertNoRequest(Service.DONATE, 500);
    }
}
