/*
 * Checks the countdown box of message 53. It shows its text and starts at 15. It reads 14 once a
 * second has passed and steps have run, and each new message replaces it with a new NewsPanel.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The server's countdown box at the top right: at least 15 s, counting down. */
public class NewsPanelTest {
    @Test(timeout = 30000)
    public void aCountdownShowsItsTextAndCountsDown() throws Exception {
        Emulator.startInGame();
        Emulator.send(53, "Sự kiện");
        assertTrue(GameState.lastKeys().notice instanceof NewsPanel);
        assertTrue(Painted.texts().contains("Sự kiện"));
        assertTrue(Painted.texts().contains("15"));
        Thread.sleep(1100);
        Emulator.steps(2);
        // After 1100 ms and two steps, the count has dropped by one.
        assertTrue(Painted.texts().contains("14"));
        // Each message brings a box of its own.
        Object first = GameState.lastKeys().notice;
        Emulator.send(53, "Khác");
        assertTrue(first != GameState.lastKeys().notice);
        // A new object, but still exactly a NewsPanel.
        assertSame(NewsPanel.class, GameState.lastKeys().notice.getClass());
    }
}
