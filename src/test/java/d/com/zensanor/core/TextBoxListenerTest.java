/*
 * Checks the phone's TextBox that key 12 or a tap on the chat line opens. OK puts the text into
 * the chat editor and enables it, and another key 12 sends it as chat. "Hủy" drops the text and
 * leaves the editor empty; both commands return to Main.instance.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/** The phone's own editor that the chat line opens on a touch screen, and the way back. */
public class TextBoxListenerTest {
    @Test(timeout = 30000)
    public void okBringsTheTextBackAndAnotherKeyDropsIt() throws Exception {
        Emulator.startInGame();
        Emulator.key(12);
        TextBox box = (TextBox) Emulator.shown();
        box.setString("chào bạn");
        // OK returns to the game's own screen with the text in the editor.
        Emulator.command("OK");
        assertSame(Main.instance, Emulator.shown());
        ChatSession chat = ChatSession.getInstance();
        assertEquals("chào bạn", chat.editor.getText());
        assertTrue(chat.editor.enabled);
        Emulator.key(12);
        // Key 12 now sends the text the box brought back.
        assertEquals("chào bạn", Emulator.expect(Client.CHAT).readUTF());

        // A tap inside the editor's bounds also opens the box.
        Emulator.tap(chat.editor.x + 5, chat.editor.y + 5);
        box = (TextBox) Emulator.shown();
        box.setString("bỏ đi");
        Emulator.command("Hủy");
        assertSame(Main.instance, Emulator.shown());
        // The cancel command leaves nothing in the editor, not even the text typed into the box.
        assertEquals("", chat.editor.getText());
    }
}
