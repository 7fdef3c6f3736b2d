/*
 * Checks background items sent by MAP_ITEMS. Both items are stored and news key 5 is known. Item 5
 * changes the pixel it covers, while item 96 leaves the sky as it was, and xdh hides the items
 * until it is entered again.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import org.junit.Test;

/** The map's background items: drawn where the server puts them, item 96 never, none after "xdh". */
public class NewsBannerTest {
    @Test(timeout = 30000)
    public void itemsAreDrawnInViewAndXdhHidesThem() throws Exception {
        Emulator.startInGame();
        int sky = Emulator.pixel(100, 65);
        // The view's top-left is (0, 195) on the map: the own character at 120, 408 stands at 2/3.
        Emulator.send(Service.MAP_ITEMS, (short) 2, (short) 5, 50, 250, (byte) 0, (short) 96, 90, 250, (byte) 0);
        assertEquals(2, Game.scene.items.size());
        assertTrue(NewsBanner.containsNewsKey("5"));
        // Map (50, 250) less the view's top-left (0, 195) puts item 5 at screen (50, 55), and the
        // pixel at (60, 65) lies on it.
        int item = Emulator.pixel(60, 65);
        assertTrue(item != sky);
        assertEquals("item 96 is not drawn", sky, Emulator.pixel(100, 65));
        Emulator.enter("xdh");
        Emulator.key(13);
        assertEquals(sky, Emulator.pixel(60, 65));
        Emulator.enter("xdh");
        Emulator.key(13);
        assertEquals(item, Emulator.pixel(60, 65));
    }
}
