/*
 * Drives the server's input dialog, opened by an INPUT with two fields. Keys -2 and -1 move the
 * focus between fields and typed letters go to the focused one. Key 12 sends INPUT_ANSWERS only
 * when every field is filled, key 13 closes the dialog without sending, and either way the Scene
 * comes back on top.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;

/** The server's input dialog: focus by keys, typing, OK with every field filled, Hủy. */
public class SelectMenuTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
        Emulator.send(Service.INPUT, (byte) 2, "Nhập mã quà tặng");
    }

    @Test(timeout = 30000)
    public void theFocusedFieldTakesTheTypingAndOkSendsBothAnswersInTheBoxOnScreen() throws Exception {
        SelectMenu menu = SelectMenu.getInstance();
        assertSame(menu, ScreenManager.top());
        // The first button must lie inside the screen's width, from x 0 to x plus its width.
        assertTrue(menu.buttons[0].x >= 0 && menu.buttons[0].x + menu.buttons[0].width <= Main.screenWidth);
        Emulator.key(-2);
        Emulator.key('x');
        Emulator.key('y');
        Emulator.key(-1);
        Emulator.key('a');
        Emulator.key(12);
        assertTrue(ScreenManager.top() instanceof Scene);
        DataInputStream answers = Emulator.expect(Service.INPUT_ANSWERS);
        // The answers go as a short count and then the fields in index order: field 0 holds a and
        // field 1 holds xy, so key -2 moved the focus to the second field and key -1 moved it
        // back.
        assertEquals(2, answers.readShort());
        assertEquals("a", answers.readUTF());
        assertEquals("xy", answers.readUTF());
    }

    @Test(timeout = 30000)
    public void okWithAnEmptyFieldSendsNothingAndGoesBackAsHuyDoes() throws Exception {
        Emulator.drain();
        Emulator.key(-2);
        Emulator.key('x');
        Emulator.key(12);
        assertTrue(ScreenManager.top() instanceof Scene);
        Emulator.assertNoRequest(Service.INPUT_ANSWERS, 300);
        Emulator.send(Service.INPUT, (byte) 1, "Lần nữa");
        Emulator.key(13);
        assertTrue(ScreenManager.top() instanceof Scene);
    }
}
