/*
 * Covers the server's dialog and text box. DIALOG splits its text at newlines into pages shown one
 * at a time, key 5 turns a page, and a tap near the bottom on the last page closes the dialog and
 * unpauses the game. TEXT_BOX pauses the game until key 12 closes it. Painting the lighter text of
 * a ChatBubble that was never placed leaves the canvas's y at 0.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The server's paged dialog and its scroll box. */
public class ChatBubbleTest {
    @Before
    public void inGame() throws Exception {
        Emulator.startInGame();
    }

    @Test(timeout = 30000)
    public void aDialogShowsItsPagesOneByOneAndTheLastKeyClosesIt() throws Exception {
        Emulator.send(Service.DIALOG, "Trang 1\nTrang 2");
        assertTrue(Painted.texts().contains("Trang 1"));
        // A press right after a page opens turns it.
        Emulator.key(5);
        assertTrue(Painted.texts().contains("Trang 2"));
        assertFalse(Painted.texts().contains("Trang 1"));
        // A tap at mid-width, 25 pixels above the bottom edge, on the last page closes the dialog.
        Emulator.tap(Main.screenWidth / 2, Main.screenHeight - 25);
        assertNull(ChatBubble.active);
        assertFalse(GameState.paused);
        assertFalse(Painted.texts().contains("Trang 2"));
    }

    @Test(timeout = 30000)
    public void aTextBoxOpensAndItsCloseKeyRemovesIt() throws Exception {
        Emulator.send(Service.TEXT_BOX, "Hộp chữ của máy chủ");
        assertTrue(Painted.shows("Hộp chữ"));
        assertTrue(GameState.paused);
        Emulator.key(12);
        assertNull(ChatBubble.bubble);
        assertFalse(GameState.paused);
        assertFalse(Painted.shows("Hộp chữ"));
    }

    /** The lighter text of a bubble not yet placed (at 0, 0) draws nothing and leaves no scroll. */
    @Test(timeout = 30000)
    public void theLighterTextOfAnUnplacedBubbleLeavesTheCanvasUnmoved() throws Exception {
        Canvas g = new Canvas(Image.createImage(10, 10).getGraphics());
        // Painted under the Main.class lock so that no loop step runs alongside it.
        synchronized (Main.class) {
            new ChatBubble().paint(g, 12);
        }
        assertEquals(0, g.getY());
    }
}
