/*
 * Tests the in-game chat window. Typed letters open it with the clear label on its right button,
 * and key 12 sends the line as a CHAT request holding the text and then an empty string. A second
 * send within a second keeps its text, and key 13 first deletes the text and then, on an empty
 * field, closes the window. The second test opens the window with no target and checks that submit
 * keeps the line and that event 8001 on an empty field closes it.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import java.io.DataInputStream;

import org.junit.Test;

/** The in-game chat window: a letter opens it, Gửi sends, Xóa deletes, Đóng closes an empty one. */
public class ChatWindowTest {
    @Test(timeout = 30000)
    public void aLetterOpensItSendSendsAtMostOnceASecondAndTheRightKeyDeletesThenCloses() throws Exception {
        Emulator.startInGame();
        ChatWindow chat = ChatWindow.getInstance();
        Emulator.key('x');
        Emulator.key('y');
        assertTrue(chat.open);
        assertEquals(Texts.clearText, chat.closeButton.state);
        Emulator.drain();
        Emulator.key(12);
        DataInputStream line = Emulator.expect(Service.CHAT);
        assertEquals("xy", line.readUTF());
        assertEquals("", line.readUTF());
        // A second send within the second is dropped and keeps its text.
        Emulator.key('z');
        Emulator.key(12);
        assertEquals("z", chat.menuButton.getText());
        Emulator.key(13);
        assertEquals("", chat.menuButton.getText());
        assertTrue(chat.open);
        Emulator.key(13);
        assertFalse(chat.open);
        // Neither the dropped send nor the deletes may have produced a CHAT request.
        Emulator.assertNoRequest(Service.CHAT, 300);
    }

    /** A window shown with no target keeps an entered line, and Đóng on an empty field closes it. */
    @Test(timeout = 30000)
    public void shownWithNoTargetEnterKeepsTheLineAndCloseCloses() throws Exception {
        Emulator.startInGame();
        ChatWindow chat = ChatWindow.getInstance();
        synchronized (Main.class) {
            // Changed under the Main.class lock so that a loop step never sees the window half set
            // up.
            chat.target = null;
            chat.show("");
        }
        // On a touch screen show opens the native editor; Hủy goes back to the window.
        Emulator.steps(2);
        Emulator.command(Texts.cancelText);
        synchronized (Main.class) {
            chat.menuButton.setText("xy");
            chat.menuButton.pressed = true;
            chat.submit();
            assertEquals("xy", chat.menuButton.getText());
            chat.menuButton.setText("");
            chat.onEvent(8001, null);
        }
        assertFalse(chat.open);
    }
}
