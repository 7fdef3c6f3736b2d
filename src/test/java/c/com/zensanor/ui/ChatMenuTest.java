/*
 * Checks the dialog opened by server message 44, which carries a field count and a title. Key
 * presses move the focus and type into the fields. Enter (13) sends request 20, a short count
 * followed by one UTF string per field, but only when every field is filled; key 12 closes the
 * dialog and sends nothing.
 */
package c.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import lib.Painted;

import org.junit.Before;
import org.junit.Test;

/** The input dialog the server asks for. */
public class ChatMenuTest {
    /** The pad's down key, which moves the focus and types nothing. */
    private static final int DOWN = -2;

    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
        Emulator.drain();
    }

    /**
     * Sends one key event per character, so each letter reaches the dialog exactly as if it had
     * been pressed.
     */
    private static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            Emulator.key(text.charAt(i));
        }
    }

    @Test(timeout = 30000)
    public void theDialogSendsItsAnswersOnceEveryFieldHasOne() throws Exception {
        // The byte 2 matches the two answers read back below.
        Emulator.send(44, (byte) 2, "Nhập tên nhân vật");
        assertTrue(Scene.top() instanceof ChatMenu);
        assertTrue(Painted.shows("Nhập tên nhân vật"));
        Emulator.key(DOWN);
        // Two presses bring the focus to the first field, as the order of the answers shows.
        Emulator.key(DOWN);
        type("abc");
        Emulator.key(13);
        assertTrue("an empty field keeps the answers home", !(Scene.top() instanceof ChatMenu));
        // With one of the two fields still empty, Enter closes the dialog but sends no request 20.
        Emulator.assertNoRequest(20, 500);

        Emulator.send(44, (byte) 2, "Nhập tên nhân vật");
        Emulator.key(DOWN);
        Emulator.key(DOWN);
        type("abc");
        Emulator.key(DOWN);
        type("xyz");
        Emulator.key(13);
        DataInputStream answers = Emulator.expect(20);
        // The body gives the number of answers first, then each answer as UTF.
        String[] got = new String[answers.readShort()];
        for (int i = 0; i < got.length; i++) {
            got[i] = answers.readUTF();
        }
        assertArrayEquals(new String[] {"abc", "xyz"}, got);
        assertFalse(Scene.top() instanceof ChatMenu);
    }

    @Test(timeout = 30000)
    public void backClosesTheDialogWithoutAnswers() throws Exception {
        Emulator.send(44, (byte) 1, "Mã quà tặng");
        // Key 12 backs out even though the single field was never touched.
        Emulator.key(12);
        assertFalse(Scene.top() instanceof ChatMenu);
        Emulator.assertNoRequest(20, 500);
    }
}
