/*
 * Checks the lucky draw opened by message 46: seven card values, a currency byte (0 coins, 1
 * gems), a price and a short. round() waits out the circling, and picks come from keys or from a
 * tap on a card's hit box. Key 12 sends MINIGAME with the pick, message 47 reveals the values, a
 * second key 12 sends 0, 0, and key 13 leaves for the game screen. Gem picks beyond what the
 * character holds show "Không đủ ngọc".
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import lib.Painted;
import org.junit.Test;

/** The lucky draw: circling cards, picks paid in coins or gems, the reveal and the result. */
public class OrbitTest {
    /**
     * Starts in the game, opens a draw and waits until the cards have stopped circling, so picks
     * land on cards at rest.
     */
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
        // Twenty-five steps let the picked card land before the pick is sent.
        Emulator.steps(25);
        Emulator.key(12);
        DataInputStream picks = Emulator.expect(Client.MINIGAME);
        assertEquals(2, picks.readByte());
        // The MINIGAME request carries 2 and then 1 for the single pick.
        assertEquals(1, picks.readByte());
        Emulator.send(47, new short[] {77});
        Emulator.steps(30);
        // The revealed value 77 is painted after the reveal has had 30 steps.
        assertTrue(Painted.texts().contains("77"));
        Emulator.key(12);
        DataInputStream seen = Emulator.expect(Client.MINIGAME);
        assertEquals(0, seen.readByte());
        // The second key 12 sends 0, 0.
        assertEquals(0, seen.readByte());
        Emulator.key(13);
        // Key 13 leaves the draw and brings back the game screen.
        assertSame(GameScreen.getInstance(), Game.screens.top());
    }

    @Test(timeout = 30000)
    public void theCardsCircleOnScreenAndATapPicksOne() throws Exception {
        Emulator.startInGame();
        // The character stands elsewhere on the map than the seat the draw gives it.
        Emulator.send(41, 9, 100, 200, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
        round((byte) 0, 10);
        Field connections = Orbit.class.getDeclaredField("connections");
        connections.setAccessible(true);
        // The cards are private, so the first card's position is read through reflection.
        Connection card = ((Connection[]) connections.get(Orbit.getInstance()))[0];
        int x = card.x - d.com.zensanor.core.Game.cameraX;
        // Subtracting the camera turns the card's map position into a screen position.
        int y = card.y - d.com.zensanor.core.Game.cameraY;
        assertTrue(x + "," + y, x >= 0 && x < Main.screenWidth && y >= 0 && y < Main.screenHeight);
        // The card's hit box reaches from 20 left of it to 10 right, from 10 above to 20 below.
        Emulator.tap(x - 5, y + 5);
        Emulator.steps(25);
        Emulator.key(12);
        DataInputStream picks = Emulator.expect(Client.MINIGAME);
        assertEquals(2, picks.readByte());
        assertEquals(1, picks.readByte());
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void aPickTheGemsCannotPayForShowsNotEnough() throws Exception {
        // Paid in gems: the 7 + 8 of the own character pay for one pick of 10, not for two.
        round((byte) 1, 10);
        Emulator.key(1);
        Emulator.steps(25);
        // A second pick would bring the cost to 20, more than the 15 the character holds.
        Emulator.key(2);
        assertTrue(Painted.shows("Không đủ ngọc"));
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void aSecondPickBeforeTheFirstCardLandsIsChargedToo() throws Exception {
        round((byte) 1, 10);
        Emulator.key(1);
        Emulator.key(2);
        // The first pick is charged as soon as it is made, so the second makes 20 against 15 even
        // before the card lands.
        assertTrue(Painted.shows("Không đủ ngọc"));
        Emulator.key(13);
    }
}
