/*
 * Starts a map-change ride with command 48 and walks its keys: fire asks the speed-up question, 13
 * declines and 12 accepts. The loops then step the game until the ride gives way to GameScreen,
 * within the test's 30 s limit.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.GameScreen;
import b.com.zensanor.ui.Navigator;

import org.junit.Before;
import org.junit.Test;

/** The ship ride of a map change: it lands by itself, or sooner with a pass and "Có". */
public class StarfieldScreenTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void aPassSpeedsTheRideUpAndWithoutOneItLandsByItself() throws Exception {
        // A divisor of 100 reaches the goal only after 125 s unless the ride flies fast.
        Emulator.send(48, (byte) 0, (short) 100);
        assertTrue(Navigator.scenes.peek() instanceof StarfieldScreen);
        assertTrue("two passes give the speed-up key", Emulator.shows(Resources.PROMPT_LABEL));
        Emulator.key(-5);
        assertTrue(Emulator.shows(Resources.DIALOG_MESSAGE));
        // Declining closes the question but leaves the ride running.
        Emulator.key(13);
        assertFalse("Không closes only the question", Emulator.shows(Resources.DIALOG_MESSAGE));
        assertTrue(Navigator.scenes.peek() instanceof StarfieldScreen);
        Emulator.key(-5);
        // Fire asks the question again, and 12 accepts it; the ride keeps running until it lands.
        Emulator.key(12);
        assertTrue(Navigator.scenes.peek() instanceof StarfieldScreen);
        while (Navigator.scenes.peek() instanceof StarfieldScreen) {
            Emulator.steps(5);
        }
        assertTrue(Navigator.scenes.peek() instanceof GameScreen);

        // Resends the player's stats ending in a short 0; after this the next ride shows no
        // speed-up key.
        Emulator.send(41, 9, 120, 408, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 0);
        // A divisor of 1, against 100 above, lets this ride land by itself quickly.
        Emulator.send(48, (byte) 1, (short) 1);
        assertFalse(Emulator.shows(Resources.PROMPT_LABEL));
        while (Navigator.scenes.peek() instanceof StarfieldScreen) {
            Emulator.steps(5);
        }
    }
}
