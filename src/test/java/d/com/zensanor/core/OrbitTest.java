package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Test;

/** The lucky draw: circling cards, picks paid in coins or gems, the reveal and the result. */
public class OrbitTest {
    private static void round(byte currency, int price) throws Exception {
        Emulator.startInGame();
        Emulator.send(46, new short[] {1, 2, 3, 4, 5, 6, 7}, currency, price, (short) 5);
        assertSame(Orbit.getInstance(), Game.screens.top());
        // The cards circle for up to 2 s.
        Thread.sleep(2100);
        Emulator.steps(2);
    }

    @Test(timeout = 30000)
    public void aPickedCardLandsIsCountedAndRevealed() throws Exception {
        round((byte) 0, 10);
        Emulator.key(1);
        Emulator.steps(25);
        Emulator.key(12);
        DataInputStream picks = Emulator.expect(Client.MINIGAME);
        assertEquals(2, picks.readByte());
        assertEquals(1, picks.readByte());
        Emulator.send(47, new short[] {77});
        Emulator.steps(30);
        assertTrue(Painted.texts().contains("77"));
        Emulator.key(12);
        DataInputStream seen = Emulator.expect(Client.MINIGAME);
        assertEquals(0, seen.readByte());
        assertEquals(0, seen.readByte());
        Emulator.key(13);
        assertSame(GameScreen.getInstance(), Game.screens.top());
    }

    @Test(timeout = 30000)
    public void aPickTheGemsCannotPayForShowsNotEnough() throws Exception {
        // Paid in gems: the 7 + 8 of the own character pay for one pick of 10, not for two.
        round((byte) 1, 10);
        Emulator.key(1);
        Emulator.steps(25);
        Emulator.key(2);
        assertTrue(Painted.shows("Không đủ ngọc"));
        Emulator.key(13);
    }
}
