/*
 * Opens the server's input dialog before each test, with 2 fields and a title. Key −2 focuses the
 * second field and −1 the first, characters go into the focused field, 12 confirms and 13 cancels.
 * Confirm always returns to the Scene, but INPUT_ANSWERS goes out only when no field is empty.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The server's input dialog: its fields, focus, typing, and its two soft keys. */
public class InputPopupTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        // The byte 2 is the field count; items[0] and items[1] below are those two fields.
        Emulator.send(Session.INPUT, (byte) 2, "Nhập mã quà tặng");
    }

    @Test(timeout = 30000)
    public void theFocusedFieldTakesTheTypingAndConfirmSendsBothAnswers() throws Exception {
        InputPopup popup = InputPopup.getInstance();
        assertSame(popup, ScreenManager.top());
        Emulator.key(-2);
        assertTrue(popup.items[1].selectedFlag);
        assertFalse(popup.items[0].selectedFlag);
        Emulator.key('x');
        Emulator.key('y');
        Emulator.key(-1);
        assertTrue(popup.items[0].selectedFlag);
        Emulator.key('a');
        Emulator.key(12);
        assertTrue(ScreenManager.top() instanceof Scene);
        DataInputStream answers = Emulator.expect(Session.INPUT_ANSWERS);
        // The answers are a short count followed by each field's text in field order, not typing
        // order. So "a" from the first field comes before "xy".
        assertEquals(2, answers.readShort());
        assertEquals("a", answers.readUTF());
        assertEquals("xy", answers.readUTF());
    }

    @Test(timeout = 30000)
    public void confirmWithAnEmptyFieldSendsNothingAndGoesBack() throws Exception {
        // Drained first, so bytes the client sent while entering the game are not taken for an
        // answer.
        Emulator.drain();
        Emulator.key(-2);
        Emulator.key('x');
        Emulator.key(12);
        assertTrue(ScreenManager.top() instanceof Scene);
        // The pause gives the client time to send. Nothing waiting afterwards means the empty
        // first field held back both answers.
        Thread.sleep(200);
        assertEquals(0, Emulator.game.getInputStream().available());
    }

    @Test(timeout = 30000)
    public void cancelClosesIt() throws Exception {
        assertTrue(ScreenManager.top() instanceof InputPopup);
        Emulator.key(13);
        assertTrue(ScreenManager.top() instanceof Scene);
    }
}
