/*
 * Types into the chat line one key at a time. A letter opens it, key 12 sends it, and key 13
 * deletes the last character or, on an empty line, closes it. Enter on an empty line opens the
 * phone's text box instead. There, Gửi sends the text as request 18 and Hủy returns without
 * sending.
 */
package c.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;
import c.com.zensanor.main.Main;

import java.io.DataInputStream;

import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/** The in-game chat line and the phone's editor it opens. */
public class ChatWindowTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
    }

    private static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            Emulator.key(text.charAt(i));
        }
    }

    @Test(timeout = 30000)
    public void aLetterOpensTheLineTheSendKeySendsItAndTheRightKeyDeletesThenCloses() throws Exception {
        ChatWindow chat = ChatWindow.getInstance();
        type("xin chao");
        assertTrue(chat.open);
        Emulator.key(12);
        // Request 18 carries the line and then a second, empty string.
        DataInputStream line = Emulator.expect(18);
        assertEquals("xin chao", line.readUTF());
        assertEquals("", line.readUTF());
        type("ab");
        Emulator.key(13);
        // One key 13 takes "ab" to "a". The next one empties the line, which stays open, and only
        // the third closes it.
        assertEquals("a", chat.session.getText());
        Emulator.key(13);
        assertTrue(chat.open);
        Emulator.key(13);
        assertFalse(chat.open);
    }

    @Test(timeout = 30000)
    public void enterOnAnEmptyLineOpensTheEditorWhoseSendKeySendsTheText() throws Exception {
        Emulator.key(12);
        assertTrue(ChatWindow.getInstance().open);
        Emulator.key('\n');
        TextBox box = (TextBox) Emulator.shown();
        box.setString("chao ca nha");
        Emulator.command("Gửi");
        assertSame(Main.instance, Emulator.shown());
        assertEquals("chao ca nha", Emulator.expect(18).readUTF());
        // The editor is opened a second time and cancelled, so no request must follow.
        Emulator.key('\n');
        Emulator.command("Hủy");
        assertSame(Main.instance, Emulator.shown());
        Emulator.assertNoRequest(18, 500);
        Emulator.key(13);
        assertFalse(ChatWindow.getInstance().open);
    }
}
