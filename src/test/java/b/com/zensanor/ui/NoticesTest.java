/*
 * Checks three notices the server sends and reads them back as painted. Message 40 shows two lines
 * for a given number of loop steps. Message 53 shows a count that falls by one each second.
 * Message 43 shows text that only key -5 removes.
 */
package b.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.GameScreen;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The server's notices: the top box (Announcer), the timed notice (Ticker), the message box (Bubble). */
public class NoticesTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void theTopBoxShowsANoticeForItsTicks() throws Exception {
        Emulator.send(40, "Bảo trì", "lúc 10h", 15);
        assertTrue(Emulator.shows("Bảo trì") && Emulator.shows("lúc 10h"));
        // 15 ticks were asked for, and 16 steps run one past them, so the box must be gone.
        Emulator.steps(16);
        assertFalse(Emulator.shows("Bảo trì"));
    }

    @Test(timeout = 30000)
    public void theTimedNoticeCountsItsSecondsDown() throws Exception {
        Emulator.send(53, "Sự kiện");
        assertTrue(Emulator.shows("Sự kiện"));
        // On a touch screen the count stands under the notice's key.
        assertTrue(Painted.texts().contains("15"));
        // A little over one second, then two steps so the count is painted again as 14.
        Thread.sleep(1200);
        Emulator.steps(2);
        assertTrue(Painted.texts().contains("14"));
        // Drops the ticker by hand instead of waiting for its count to run out.
        GameScreen.instance.ticker = null;
    }

    @Test(timeout = 30000)
    public void theMessageBoxStaysUntilItsKeyIsUsed() throws Exception {
        Emulator.send(43, "Xin chào bạn");
        Emulator.key(13);
        assertTrue("only its own key closes it", Emulator.shows("Xin chào bạn"));
        Emulator.key(-5);
        assertFalse(Emulator.shows("Xin chào bạn"));
    }
}
