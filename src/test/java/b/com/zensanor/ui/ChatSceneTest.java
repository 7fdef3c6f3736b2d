/*
 * Drives the input dialog that message 44 opens: up and down move between fields, keys type into
 * the chosen one, and key 13 answers. The first round types into the second field before the
 * first, yet request 20 carries a count of 2 and then the texts in field order. The second round
 * leaves the first field empty; the dialog closes and no request 20 follows.
 */
package b.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import b.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The server's input dialog: up/down choose a field, keys type in it, the right key sends. */
public class ChatSceneTest {
    /**
     * Key codes for up and down, given to Emulator.key next to plain characters.
     */
    private static final int UP = -1, DOWN = -2;

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void everyFieldFilledGoesToTheServerAndAnEmptyOneSendsNothing() throws Exception {
        Emulator.send(44, (byte) 2, "Nhập mã");
        assertTrue(Navigator.scenes.peek() instanceof ChatScene);
        assertTrue(Emulator.shows("Nhập mã"));
        Emulator.key(DOWN);
        Emulator.key('b');
        Emulator.key(UP);
        Emulator.key('a');
        Emulator.drain();
        Emulator.key(13);
        DataInputStream answers = Emulator.expect(20);
        assertEquals(2, answers.readShort());
        assertEquals("a", answers.readUTF());
        assertEquals("b", answers.readUTF());
        assertFalse(Navigator.scenes.peek() instanceof ChatScene);

        Emulator.send(44, (byte) 2, "Nhập mã");
        Emulator.key(DOWN);
        Emulator.key('b');
        Emulator.key(13);
        assertFalse("an empty field closes the dialog", Navigator.scenes.peek() instanceof ChatScene);
        Emulator.assertNoRequest(20, 300);
    }
}
