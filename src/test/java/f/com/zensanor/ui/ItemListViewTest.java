/*
 * Opens an item list before each test with a title, a short row count of 3, and three rows of
 * short id, name and two ints. A chosen row goes out as ITEM_ACTION: byte 2, the row id as a byte,
 * and the title. Whether a row is sent or the list is closed, the view slides out over several
 * steps before Main.activeScreen becomes null.
 */
package f.com.zensanor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import lib.Painted;
import org.junit.Before;
import org.junit.Test;

/** The server's item list: the player picks a row and sends it, or closes the list. */
public class ItemListViewTest {

    @Before
    public void inGame() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        Emulator.send(Session.ITEM_LIST, "Túi đồ", (short) 3, (short) 11, "Áo giáp", 1, 0, (short) 12, "Quần", 0, 5,
                (short) 13, "Mũ", 2, 0);
    }

    @Test(timeout = 30000)
    public void theChosenRowGoesToTheServerWithTheListsTitle() throws Exception {
        assertTrue(Main.activeScreen instanceof ItemListView);
        assertTrue(Painted.texts().contains("Quần"));
        // Key 8 moves the selection from the first row to the second, "Quần", which has id 12.
        Emulator.key(8);
        Emulator.key(12);
        DataInputStream action = Emulator.expect(Session.ITEM_ACTION);
        assertEquals(2, action.readByte());
        assertEquals(12, action.readByte());
        assertEquals("Túi đồ", action.readUTF());
        // Ten steps let the slide-out finish.
        Emulator.steps(10);
        assertNull(Main.activeScreen);
    }

    @Test(timeout = 30000)
    public void aTapWithinOneStepPicksTheRow() throws Exception {
        // The second 24 px row of the 170 px panel centred on the 240x320 screen, below its 50 px head.
        Emulator.tap(60, 160 - 85 + 50 + 24 + 12);
        // The tap only selects the row; key 12 then sends it, id 12.
        Emulator.key(12);
        DataInputStream action = Emulator.expect(Session.ITEM_ACTION);
        action.readByte();
        assertEquals(12, action.readByte());
    }

    @Test(timeout = 30000)
    public void whileTheListSlidesOutItsButtonsAreDrawnWhereTheyAreTapped() throws Exception {
        ItemListView view = (ItemListView) Main.activeScreen;
        // Key 13 starts the slide-out, and the checks below run while it is still moving.
        Emulator.key(13);
        Image image = Image.createImage(Main.screenWidth, Main.screenHeight);
        synchronized (Main.class) {
            // Holding the Main lock stops the loop from moving baseX between this check, the paint
            // and the redraw. An unchanged image means the header and footer boxes are drawn
            // exactly where their stored positions say.
            assertTrue("still sliding", Main.activeScreen == view && view.baseX != 0);
            ScreenManager.paint(new Graphics(image.getGraphics()));
            int[] painted = ImageDecoderTest.pixels(image);
            BoxRenderer.draw(new Graphics(image.getGraphics()), view.headerBox, (Button) null, view.footerBox);
            assertArrayEquals(painted, ImageDecoderTest.pixels(image));
        }
    }

    @Test(timeout = 30000)
    public void theSecondButtonClosesIt() throws Exception {
        Emulator.drain();
        Emulator.key(13);
        Emulator.steps(10);
        assertNull(Main.activeScreen);
        // Closing sends nothing: after the drain, no byte from the client is waiting.
        assertEquals(0, Emulator.game.getInputStream().available());
    }
}
