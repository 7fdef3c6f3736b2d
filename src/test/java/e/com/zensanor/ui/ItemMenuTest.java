/*
 * Drives the server's item list: listShown sends an ITEM_LIST of three rows and lets it settle for
 * ten steps. Key 8 moves down a row, and key 12 sends ITEM_ACTION with a first byte of 2 (or 4
 * once the partner setting is on), the row's id as a byte, and the list's title or an empty
 * string. Key 13 closes the list with no request. After either, Main.session is null within
 * fifteen steps.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Test;

/** The server's item list: rows by keys, Chọn sends the item, Đóng slides it away. */
public class ItemMenuTest {
    private static void listShown() throws Exception {
        Emulator.startInGame();
        // Each row is a short id, a name and two ints; the first row's 5 shows as 5 vàng and the
        // second row's 20 as 20 ngọc.
        Emulator.send(Service.ITEM_LIST, "Cửa hàng", (short) 3, (short) 1, "Đậu thần", 5, 0, (short) 2, "Capsule",
                0, 20, (short) 300, "Bông tai", 0, 0);
        Emulator.steps(10);
    }

    @Test(timeout = 30000)
    public void chooseSendsTheRowsItemWithAPartnerAs4AndCloseSendsNothing() throws Exception {
        listShown();
        assertTrue(Painted.texts().contains("5 vàng"));
        assertTrue(Painted.texts().contains("20 ngọc"));
        Emulator.key(8);
        Emulator.drain();
        Emulator.key(12);
        DataInputStream action = Emulator.expect(Service.ITEM_ACTION);
        assertEquals(2, action.readByte());
        assertEquals(2, action.readByte());
        assertEquals("Cửa hàng", action.readUTF());
        Emulator.steps(15);
        assertNull(Main.session);
        // Ids are narrowed to a byte: 300 goes as 44.
        listShown();
        AppSettings.setPartner(true);
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(12);
        action = Emulator.expect(Service.ITEM_ACTION);
        assertEquals(4, action.readByte());
        assertEquals(44, action.readByte());
        assertEquals("", action.readUTF());
        AppSettings.setPartner(false);
        Emulator.steps(15);
        listShown();
        Emulator.drain();
        Emulator.key(13);
        Emulator.steps(15);
        assertNull(Main.session);
        Emulator.assertNoRequest(Service.ITEM_ACTION, 300);
    }
}
