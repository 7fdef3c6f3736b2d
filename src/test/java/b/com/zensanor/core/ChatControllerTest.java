/*
 * Drives the chat bar with key codes on a started game: letters typed into the bar, 12 and 13 as
 * the left and right soft keys, and the phone's TextBox editor with its OK and Cancel commands.
 * Every sent line is read back as request 18.
 */
package b.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;
import b.com.zensanor.main.Main;

import java.io.DataInputStream;

import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/** The chat bar: typed in place, or through the phone's own editor (core.CommandHandler). */
public class ChatControllerTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void aTypedLineGoesToTheServerAndTheCloseKeyDeletesBeforeItCloses() throws Exception {
        Emulator.drain();
        Emulator.chat("xin chao");
        DataInputStream chat = Emulator.expect(18);
        assertEquals("xin chao", chat.readUTF());
        assertEquals(Resources.PROMPT, chat.readUTF());
        assertFalse(ChatController.getInstance().active);

        // With text in the bar the right key deletes a letter and the bar stays; the left one sends.
        Emulator.key('a');
        Emulator.key('b');
        // Key 13 takes ab back to a, and the bar stays open.
        Emulator.key(13);
        assertTrue(ChatController.getInstance().active);
        Emulator.key(12);
        // Of these two presses of 12 only one sends, carrying a; the next line checks that no
        // second request follows within 300 ms.
        Emulator.key(12);
        assertEquals("a", Emulator.expect(18).readUTF());
        Emulator.assertNoRequest(18, 300);
        // On an empty bar, key 13 closes it.
        Emulator.key(13);
        assertFalse(ChatController.getInstance().active);
    }

    @Test(timeout = 30000)
    public void theNativeEditorsOkSendsItsTextAndCancelSendsNothing() throws Exception {
        // On a closed bar, 12 opens it, and on this touch screen the phone's editor comes up too.
        Emulator.key(12);
        assertTrue("the left key opens the bar", ChatController.getInstance().active);
        assertTrue("on a touch screen with the phone's editor", Emulator.shown() instanceof TextBox);
        // Cancel goes back to the game canvas without sending anything.
        Emulator.command(Resources.CANCEL);
        assertSame(Main.instance, Emulator.shown());
        Emulator.drain();
        Emulator.assertNoRequest(18, 300);
        Emulator.key(-5);
        assertTrue("fire on an empty bar opens the editor", Emulator.shown() instanceof TextBox);
        ((TextBox) Emulator.shown()).setString("chao ban");
        Emulator.command(Resources.labelOk);
        assertSame(Main.instance, Emulator.shown());
        assertEquals("chao ban", Emulator.expect(18).readUTF());
        // Closes the bar so the test ends with it shut.
        Emulator.key(13);
    }
}
