package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Main;

import java.io.DataInputStream;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

public class ItemPanelTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
    }

    @Test(timeout = 30000)
    public void theListShowsItsEntriesAndTheLeftKeySendsTheChosenOne() throws Exception {
        Emulator.send(45, "Cửa hàng", (short) 3, (short) 7, "Áo", 10, 0, (short) 8, "Quần", 0, 5,
                (short) 9, "Mũ", 0, 0);
        assertTrue(Main.server instanceof ItemPanel);
        assertTrue(Painted.shows("Danh sách"));
        assertTrue(Painted.shows("10 vàng"));
        assertTrue(Painted.shows("5 ngọc"));
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(8);
        Emulator.key(12);
        DataInputStream pick = Emulator.expect(19);
        assertEquals(2, pick.readByte());
        assertEquals("the last row: keys stop there", 9, pick.readByte());
        assertEquals("Cửa hàng", pick.readUTF());
        Emulator.steps(10);
        assertNull("the panel has slid out", Main.server);
    }

    @Test(timeout = 30000)
    public void theRightKeyClosesAnEmptyListAndNothingIsSent() throws Exception {
        Emulator.send(45, "Trống", (short) 0);
        Emulator.key(12);
        Emulator.key(13);
        Emulator.steps(10);
        assertNull(Main.server);
        Emulator.assertNoRequest(19, 500);
    }
}
