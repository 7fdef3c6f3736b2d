/*
 * Plays minigame rounds. The server sends MINIGAME_START with seven ball values, a mode byte and
 * the int cost of a pick; the player picks with digit keys or a tap and waits for the balls to
 * land; then key 12 sends the pick count as a MINIGAME message. Where the balls stopped is random,
 * so it is read from the private balls field by reflection. assertShowsBall checks that a ball is
 * on screen by drawing it again over a repaint and comparing the pixels.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import lib.Painted;
import org.junit.Test;

public class GameScreenTest {
    /**
     * Sent as a short list: a short count of 7, then each value.
     */
    private static final short[] BALLS = {1, 2, 3, 4, 5, 6, 7};

    /** In game, the server starts a round; the balls circle for up to 2 s. */
    private static void round(byte mode, int cost) throws Exception {
        Emulator.start();
        Emulator.enterGame();
        // The payload is the ball list, the mode byte, the int cost per pick and a final short 5.
        Emulator.send(Session.MINIGAME_START, BALLS, mode, cost, (short) 5);
        assertSame(GameScreen.getInstance(), ScreenManager.top());
        // Sleeping 2.1 s outlasts the circling, and the two steps after it let the screen settle
        // before keys arrive.
        Thread.sleep(2100);
        Emulator.steps(2);
    }

    /** Lets a picked ball drop to the player's feet, which takes at most 16 steps. */
    private static void land() throws InterruptedException {
        Emulator.steps(25);
    }

    private static void expectPicks(int count) throws Exception {
        DataInputStream picks = Emulator.expect(Session.MINIGAME);
        // The reply starts with byte 2, followed by the number of balls picked. expect skips any
        // other message that arrives before it.
        assertEquals(2, picks.readByte());
        assertEquals(count, picks.readByte());
    }

    /** The screen shows ball value with its top-left at x, y: drawing it there again changes nothing. */
    private static void assertShowsBall(int value, int x, int y) {
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        // The paint is done under the Main lock so the game loop cannot change state half way
        // through the frame.
        synchronized (Main.class) {
            ScreenManager.paint(new Graphics(image.getGraphics()));
        }
        int[] painted = ImageDecoderTest.pixels(image);
        // Mode arguments 0, 0. If the pixels come out unchanged, the same ball was already drawn
        // at exactly x, y.
        BallRenderer.draw(new Graphics(image.getGraphics()), value, x, y, 0, 0);
        assertArrayEquals("ball " + value + " at " + x + "," + y, painted, ImageDecoderTest.pixels(image));
    }

    @Test(timeout = 30000)
    public void aPickedBallIsFilledCountedRevealedAndTheRoundLeft() throws Exception {
        round((byte) 0, 10);
        Emulator.key(1);
        land();
        Emulator.key(12);
        expectPicks(1);

        // The server reveals 77 as the value under the one picked ball.
        Emulator.send(Session.MINIGAME_RESULT, new short[] {77});
        // The reveal takes 6 steps, then the result box slides down in about 17.
        Emulator.steps(30);
        // The x is halfWidth − 15 + 5, that is 10 px left of centre. The y is a third of the play
        // area down, plus 10.
        assertShowsBall(77, Main.halfWidth - 15 + 5, Main.areaHeight / 3 + 10);
        Emulator.key(12);
        // Key 12 on the result box sends a MINIGAME message carrying the mode, 0 here, and a 0.
        DataInputStream seen = Emulator.expect(Session.MINIGAME);
        assertEquals("mode", 0, seen.readByte());
        assertEquals(0, seen.readByte());

        // Key 13 leaves the round and puts the game's own screen back on top.
        Emulator.key(13);
        assertSame(Game.screen, ScreenManager.top());
    }

    @Test(timeout = 30000)
    public void aPickTheBalanceCannotPayForShowsNotEnoughInstead() throws Exception {
        // Paid in gems: the 7 + 8 of the own character pay for one pick of 10, not for two.
        round((byte) 1, 10);
        Emulator.key(1);
        land();
        // A second pick would bring the total to 20, which is more than the 15 gems, so the notice
        // shows and only one pick is reported.
        Emulator.key(2);
        assertTrue(Painted.shows(Labels.notEnough + " " + Labels.gems));
        land();
        Emulator.key(12);
        expectPicks(1);
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void quickPicksWhileOthersStillFallAreHeldToWhatTheBalanceCanPay() throws Exception {
        round((byte) 1, 10);
        Emulator.key(1);
        // This key comes while the first ball is still falling. Refusing it shows the balance
        // check counts picks that are in flight, not only landed ones.
        Emulator.key(2);
        assertTrue(Painted.shows(Labels.notEnough + " " + Labels.gems));
        land();
        Emulator.key(12);
        expectPicks(1);
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void aPickLandsByThePlayerOnTheRoundsSpotWhereverHeStoodBefore() throws Exception {
        Emulator.startInGame();
        // The same fields as Emulator.sendOwnStats, except that y is 300 instead of 408. The
        // player therefore starts away from where the round places him.
        Emulator.send(41, 9, 120, 300, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
        Emulator.send(Session.MINIGAME_START, BALLS, (byte) 0, 10, (short) 5);
        Thread.sleep(2100);
        Emulator.steps(2);
        Emulator.key(1);
        land();
        Field field = GameScreen.class.getDeclaredField("balls");
        field.setAccessible(true);
        // The round puts the player at y 408; a pick lands 10 px above his feet, give or take 3.
        assertEquals(398, ((Ball[]) field.get(GameScreen.getInstance()))[0].y, 3);
        Emulator.key(12);
        expectPicks(1);
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void aTapPicksABallAndTheFillKeyWaitsForALandedOne() throws Exception {
        round((byte) 0, 10);
        // With nothing landed the fill key does nothing, so the round still takes picks.
        Emulator.key(12);
        // Where the balls stopped circling is random; the test reads it to aim.
        Field field = GameScreen.class.getDeclaredField("balls");
        field.setAccessible(true);
        Ball ball = ((Ball[]) field.get(GameScreen.getInstance()))[3];
        // Ball coordinates are in scene space, so the scroll offsets are subtracted to get the
        // screen point to tap.
        Emulator.tap(ball.x - Scene.scrollX, ball.y - Scene.scrollY);
        land();
        Emulator.key(12);
        expectPicks(1);
        Emulator.key(13);
    }
}
