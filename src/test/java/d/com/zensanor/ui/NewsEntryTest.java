/*
 * Sends three server dialogs and checks what is painted after their keys. Message 43 carries
 * pages: key 5 turns to the next page, then closes, leaving NewsEntry.current null. Message 51 is
 * a text box that key 12 closes, clearing NewsEntry.pending. Message 52 is a titled link that key
 * 13 closes.
 */
package d.com.zensanor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The server's dialogs: pages with a Next key, a text box and a link, each with its keys. */
public class NewsEntryTest {
    @Test(timeout = 30000)
    public void pagesGoByTheirKeyAndTheBoxesCloseByTheirs() throws Exception {
        Emulator.startInGame();
        Emulator.send(43, "|1|Trang một\n<30>giây còn lại");
        assertTrue(Painted.shows("Trang một"));
        // A press right after a page opens turns it.
        Emulator.key(5);
        // The "<30>" in the page text is painted as "30 " before the rest of the line.
        assertTrue(Painted.shows("30 giây còn lại"));
        Emulator.key(5);
        assertNull(NewsEntry.current);

        Emulator.send(51, "Hộp chữ");
        assertTrue(Painted.shows("Hộp chữ"));
        Emulator.key(12);
        assertNull(NewsEntry.pending);
        assertFalse(Painted.shows("Hộp chữ"));

        Emulator.send(52, "Trang web", "http://127.0.0.1/");
        assertTrue(Painted.shows("Trang web"));
        Emulator.key(13);
        assertFalse(Painted.shows("Trang web"));
    }
}
