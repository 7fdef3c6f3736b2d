/*
 * Tests the in-game chat line. In the game, typing a letter opens it, and key 12 sends its text as
 * a chat request (Session.CHAT) and empties it. The mod's commands "ak", "giukn", "skillX", "ttsp"
 * and "ttdt" switch their jobs and are never sent to the server. Key 13 deletes the last character
 * and closes the line only when it is already empty.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.KeyRotation;
import f.com.zensanor.main.Emulator;
import f.com.zensanor.mod.CommandHandler.KeepAlive;
import f.com.zensanor.mod.Settings;
import f.com.zensanor.mod.ThreadControl;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The in-game chat line and the mod's chat commands typed into it. */
public class ChatPanelTest {

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    /** Types text on the keyboard; in the game, its first letter opens the chat line. */
    private static void type(String text) throws Exception {
        // Each character is sent as its own key code, so the letters of the text reach the game as
        // presses.
        for (int i = 0; i < text.length(); i++) {
            Emulator.key(text.charAt(i));
        }
    }

    /** Types a line and enters it. */
    private static void enter(String text) throws Exception {
        type(text);
        Emulator.key('\n');
    }

    @Test(timeout = 30000)
    public void aLetterOpensTheChatLineAndTheSendButtonSendsTheText() throws Exception {
        ChatPanel chat = ChatPanel.getInstance();
        type("xin chao");
        assertTrue(chat.active);
        Emulator.drain();
        // Key 12 sends the line: the request holds the text, then an empty second string, and the
        // line is emptied.
        Emulator.key(12);
        DataInputStream line = Emulator.expect(Session.CHAT);
        assertEquals("xin chao", line.readUTF());
        assertEquals("", line.readUTF());
        assertEquals("", chat.menuItem.getText());
        // The right soft key closes the emptied line.
        Emulator.key(13);
        assertFalse(chat.active);
    }

    @Test(timeout = 30000)
    public void modCommandsSwitchTheirJobsAndReachNoServer() throws Exception {
        // The starting states are recorded because earlier tests may leave jobs on; the checks
        // compare against these states, not against fixed values.
        boolean ak = ThreadControl.ready;
        boolean giukn = KeepAlive.active;
        boolean ttsp = Settings.hasMaster;
        boolean ttdt = Settings.hasDisciple;
        Emulator.drain();
        // Round 1 switches every job; round 2 gives the same commands again and must bring each
        // one back to where it started.
        for (int round = 1; round <= 2; round++) {
            enter("ak");
            enter("giukn");
            enter("skill1;2");
            enter("ttsp");
            enter("ttdt");
            boolean on = round == 1;
            assertEquals(on, ThreadControl.ready != ak);
            assertEquals(on, KeepAlive.active != giukn);
            assertEquals(on, KeyRotation.enabled);
            assertEquals(on, Settings.hasMaster != ttsp);
            assertEquals(on, Settings.hasDisciple != ttdt);
        }
        // Stopping the rotation keeps its last key list.
        assertEquals("1;2", KeyRotation.keyList);
        enter("hello");
        // All commands were entered after the drain, so the first chat request must be the plain
        // line that came after them.
        assertEquals("the first chat line is the one that is no command", "hello",
                Emulator.expect(Session.CHAT).readUTF());
        // The line was emptied by sending it, so key 13 closes it for the next test.
        Emulator.key(13);
    }

    @Test(timeout = 30000)
    public void theRightSoftKeyDeletesAndClosesOnlyAnEmptyLine() throws Exception {
        ChatPanel chat = ChatPanel.getInstance();
        type("ab");
        // On "ab", key 13 deletes "b" and leaves the line open; the next press deletes "a", and
        // only the press on the empty line closes it.
        Emulator.key(13);
        assertTrue(chat.active);
        assertEquals("a", chat.menuItem.getText());
        Emulator.key(13);
        assertTrue(chat.active);
        Emulator.key(13);
        assertFalse(chat.active);
    }
}
