/*
 * Checks the in-game chat line. Typing a letter opens it. Key 12 sends the line as chat and clears
 * it. Key 13 deletes a letter while there is text and closes the line only when it is empty.
 * Several lines typed within one loop step are each taken as a separate line.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.features.Settings;
import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import org.junit.Test;

/** The chat line: typing in the game opens it; its keys send, delete and close. */
public class ChatSessionTest {
    @Test(timeout = 30000)
    public void aLineGoesToTheServerAndTheRightKeyClosesOnlyAnEmptyLine() throws Exception {
        Emulator.startInGame();
        Emulator.key('h');
        Emulator.key('i');
        ChatSession chat = ChatSession.getInstance();
        // The letters both opened the line and went into it.
        assertTrue(chat.active);
        // With text in it the right key deletes a letter and leaves the line open.
        Emulator.key(13);
        assertEquals("h", chat.editor.getText());
        assertTrue(chat.active);
        Emulator.key('a');
        Emulator.key(12);
        // Key 12 sends the whole line "h" + "a".
        assertEquals("ha", Emulator.expect(Client.CHAT).readUTF());
        // Sending clears the editor, which is what lets key 13 close the line next.
        assertEquals("", chat.editor.getText());
        Emulator.key(13);
        assertFalse(chat.active);
    }

    @Test(timeout = 30000)
    public void aKeyTypedRightAfterReturnStartsTheNextLine() throws Exception {
        Emulator.startInGame();
        // The loop's step holds this lock, so every key falls in one step.
        synchronized (Main.class) {
            // Two lines, each ended by a newline. Both must be read as commands within the same
            // step.
            for (char c : "ttsp\nttdt\n".toCharArray()) {
                Emulator.event("keyPressed", c);
            }
        }
        // Two steps let the keys queued under the lock be handled.
        Emulator.steps(2);
        assertTrue(Settings.showMasterInfo);
        assertTrue(Settings.showPetInfo);
        // Neither line went to the server as chat, and both settings are on.
        Emulator.assertNoRequest(Client.CHAT, 300);
    }
}
