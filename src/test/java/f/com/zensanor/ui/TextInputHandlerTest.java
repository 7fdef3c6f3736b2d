/*
 * Checks the phone's native TextBox that the chat line opens. The test fills the TextBox and fires
 * one of its commands through MicroEmulator's DisplayAccess, then waits for the game canvas
 * (Main.instance) to return in full-screen mode. OK passes the text on and the chat line sends it
 * as CHAT. Any other command drops the text and leaves the chat field empty.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.GameMidlet;
import f.com.zensanor.main.Main;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import org.junit.Before;
import org.junit.Test;

/** The phone's own text editor that the chat line opens on a touch screen. */
public class TextInputHandlerTest {

    @Before
    public void inGameWithTheChatLineClosed() throws Exception {
        Emulator.startInGame();
        // The chat line must be closed, so that key 12 opens it instead of sending.
        assertFalse(ChatPanel.getInstance().active);
    }

    private static Displayable current() {
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    /** The left soft key opens the chat line, which opens the editor; the player types text in it. */
    private static TextBox openEditor(String typed) throws Exception {
        Emulator.key(12);
        assertTrue(ChatPanel.getInstance().active);
        Displayable shown = current();
        assertTrue("the editor is on the display", shown instanceof TextBox);
        TextBox box = (TextBox) shown;
        box.setString(typed);
        return box;
    }

    /** Chooses the editor's command with that label, as the device does for the player. */
    private static void choose(TextBox box, String label) throws Exception {
        // getCommands is called by reflection with access forced, since the test cannot call it
        // normally.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        DisplayAccess display = MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
        for (Object c : (Vector) commands.invoke(box)) {
            if (((Command) c).getLabel().equals(label)) {
                // Fires the command through the display, as the device does when the player
                // presses that soft key.
                display.commandAction((Command) c, box);
                // The host shows the next screen on its own thread; the test's timeout fails a
                // canvas that never comes back.
                while (current() != Main.instance) {
                    Thread.sleep(10);
                }
                assertTrue(display.isFullScreenMode());
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    @Test(timeout = 30000)
    public void okKeepsTheTypedTextAndTheChatLineSendsIt() throws Exception {
        ChatPanel chat = ChatPanel.getInstance();
        TextBox box = openEditor("chào bạn");
        // Drained after the editor opens, so the next CHAT read can only come from the OK command.
        Emulator.drain();
        choose(box, AppLabels.OK);
        assertEquals("chào bạn", Emulator.expect(Session.CHAT).readUTF());
        // The chat line stays open after sending, and key 13 closes it.
        Emulator.key(13);
        assertFalse(chat.active);
    }

    @Test(timeout = 30000)
    public void anotherCommandDropsTheTypedText() throws Exception {
        ChatPanel chat = ChatPanel.getInstance();
        TextBox box = openEditor("bỏ đi");
        Emulator.drain();
        choose(box, Labels.RIGHT_POPUP_ID);
        // The dropped text leaves nothing behind in the chat field.
        assertEquals("", chat.menuItem.getText());
        // The next line the server sees is one typed after the dropped one.
        Emulator.key('x');
        // A newline key enters the line.
        Emulator.key('\n');
        assertEquals("x", Emulator.expect(Session.CHAT).readUTF());
        Emulator.key(13);
        assertFalse(chat.active);
    }
}
