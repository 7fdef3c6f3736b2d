/*
 * Exercises single messages both ways in the game. It covers typed chat going out as CHAT, a
 * NOTICE with its own timer, DISCIPLE_STATS filling or removing the disciple, PONG setting the
 * latency, and an unknown command that must not break the stream for the message after it.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.game.Player;
import f.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The game session's messages, both ways, in the game. */
public class SessionTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        Emulator.enterGame();
    }

    @Test(timeout = 30000)
    public void aLineTypedInTheGameReachesTheServerAsChat() throws Exception {
        // With nothing else open, typed characters go into the chat line. Key 12 sends the line
        // followed by the chat title as a second string.
        Emulator.key('h');
        Emulator.key('i');
        Emulator.key(12);
        DataInputStream chat = Emulator.expect(Session.CHAT);
        assertEquals("hi", chat.readUTF());
        assertEquals(Labels.chatTitle, chat.readUTF());
    }

    @Test(timeout = 30000)
    public void aNoticeShowsAtTheTopAndGoesByItsOwnTimer() throws Exception {
        // The final int is the notice's timer; twelve steps later the notice must no longer be
        // active.
        Emulator.send(Session.NOTICE, "Thông báo", "Sự kiện", 10);
        assertTrue(PopupController.active);
        assertTrue(Painted.texts().contains("Sự kiện"));
        Emulator.steps(12);
        assertFalse(PopupController.active);
    }

    @Test(timeout = 30000)
    public void discipleStatsFillTheDiscipleAndNoHitPointsSayItIsGone() throws Exception {
        // The stats use the own character's field layout, with 300 and 800 in the current and max
        // hit point slots.
        Emulator.send(Session.DISCIPLE_STATS, 10, 0, 0, 500L, 60L, 300, 800, 40, 90, 5, 6, 7, 100, 0L, 0, 0,
                false, false, false, (short) 0);
        assertEquals(800, Player.getDisciple().maxHp);
        assertSame(Player.getDisciple(), Player.getMaster().partner);

        // The same message with the hit points at 0 must drop the partner and clear hasDisciple.
        Emulator.send(Session.DISCIPLE_STATS, 10, 0, 0, 500L, 60L, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0, 0,
                false, false, false, (short) 0);
        assertNull(Player.getMaster().partner);
        assertFalse(Player.getMaster().hasDisciple);
    }

    @Test(timeout = 30000)
    public void pongSetsTheLatency() throws Exception {
        // The stamp is 400 ms in the past, so the latency is at least 400. The 2400 ceiling allows
        // for slow handling.
        Emulator.send(Session.PONG, System.currentTimeMillis() - 400L);
        assertTrue(Session.current().latency >= 400);
        assertTrue(Session.current().latency < 2400);
    }

    @Test(timeout = 30000)
    public void anUnknownCommandIsSkippedAndAChatLineAfterItReachesTheHistory() throws Exception {
        // Command 99 is unknown. Its length header lets the client skip the whole payload, so the
        // chat line sent after it still parses.
        Emulator.send(99, 7, "bỏ qua", (short) 3);
        Emulator.send(Session.CHAT_LINE, "Xin chào cả nhà");
        assertTrue(Painted.texts().contains("Xin chào cả nhà"));
    }
}
