/*
 * Sends messages 40, 43 and 53 and checks what gets painted. Message 40 is a titled notice that
 * lasts a given number of steps, message 43 a dialog closed by key 5, and message 53 a ticker that
 * counts down from 15 seconds.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The server's notices: the timed alert box, the notice dialog and the news ticker. */
public class AnnouncerTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void aNoticeShowsItsTitleAndSubtitleUntilItsTicksRunOut() throws Exception {
        Emulator.send(40, "Boss xuất hiện", "Khu 3", 20);
        assertTrue(Painted.shows("Boss xuất hiện"));
        assertTrue(Painted.shows("Khu 3"));
        // 25 steps run past the 20 ticks asked for.
        Emulator.steps(25);
        assertFalse(Painted.shows("Boss xuất hiện"));
        // A duration of 0 keeps the notice up through the same 25 steps.
        Emulator.send(40, "Chào mừng", "", 0);
        Emulator.steps(25);
        assertTrue("no duration: it stays", Painted.shows("Chào mừng"));
    }

    @Test(timeout = 30000)
    public void aDialogShowsItsTextUntilItsCloseKey() throws Exception {
        Emulator.send(43, "Bạn nhận được quà");
        assertTrue(Painted.shows("Bạn nhận được quà"));
        Emulator.key(5);
        assertFalse(Painted.shows("Bạn nhận được quà"));
    }

    @Test(timeout = 30000)
    public void theTickerCountsDownItsSeconds() throws Exception {
        Emulator.send(53, "Sự kiện đua top");
        assertTrue(Painted.shows("Còn (15)"));
        // A little over one second, so the count has dropped by exactly one.
        Thread.sleep(1300);
        assertTrue(Painted.shows("Còn (14)"));
    }
}
