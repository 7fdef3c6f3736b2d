/*
 * Drives the in-game chat field through the phone's native editor: key 12 opens the chat window,
 * key -5 puts a TextBox on screen, and the commands Hủy and OK return to Main.canvas. The Hủy pass
 * must leave the chat field empty, and the OK pass must turn the typed text into a CHAT request.
 */
package e.com.zensanor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;
import e.com.zensanor.ui.ChatWindow;
import e.com.zensanor.ui.Service;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/** Fire on the empty chat field opens the phone's editor; OK sends its text, Hủy drops it. */
public class SendListenerTest {
    @Test(timeout = 30000)
    public void okWritesTheTextBackAndItIsSentCancelKeepsNothing() throws Exception {
        Emulator.startInGame();
        Emulator.key(12);
        assertTrue(ChatWindow.getInstance().open);
        Emulator.key(-5);
        ((TextBox) Emulator.shown()).setString("bỏ đi");
        Emulator.command("Hủy");
        assertSame(Main.canvas, Emulator.shown());
        assertEquals("", ChatWindow.getInstance().menuButton.getText());
        Emulator.key(-5);
        ((TextBox) Emulator.shown()).setString("từ hộp chữ");
        // Drained first so the CHAT read below can only come from this OK and not from an earlier
        // request.
        Emulator.drain();
        Emulator.command("OK");
        assertSame(Main.canvas, Emulator.shown());
        assertEquals("từ hộp chữ", Emulator.expect(Service.CHAT).readUTF());
    }
}
