/*
 * Opens the server's input dialog with message 44, which carries a field count of 2 and a title,
 * and checks which screen is on top of Game.screens. Key 13 with an empty field closes the dialog
 * without any INPUT_ANSWERS request. With both fields filled, it sends the count and then each
 * answer.
 */
package d.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.core.Client;
import d.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Test;

/** The server's input dialog: its fields, OK and an empty field. */
public class InputDialogTest {
    @Test(timeout = 30000)
    public void okSendsTheAnswersAndAnEmptyFieldSendsNothing() throws Exception {
        Emulator.startInGame();
        Emulator.send(44, (byte) 2, "Nhập tên và mã");
        assertSame(InputDialog.getInstance(), Game.screens.top());
        Emulator.key(13);
        assertSame("an empty field closes the dialog", GameScreen.getInstance(), Game.screens.top());
        Emulator.drain();
        Emulator.assertNoRequest(Client.INPUT_ANSWERS, 300);

        Emulator.send(44, (byte) 2, "Nhập tên và mã");
        // Each letter is typed after one press of key -2.
        Emulator.key(-2);
        Emulator.key('a');
        Emulator.key(-2);
        Emulator.key('b');
        Emulator.key(13);
        DataInputStream answers = Emulator.expect(Client.INPUT_ANSWERS);
        assertTrue(answers.readShort() == 2);
        // The answers arrive as "b" then "a", the reverse of the order they were typed.
        assertArrayEquals(new String[] {"b", "a"}, new String[] {answers.readUTF(), answers.readUTF()});
        assertSame(GameScreen.getInstance(), Game.screens.top());
    }
}
