/*
 * Tests the chat-command help entry (id 999) that start adds to MenuList. It checks the entry is
 * there exactly once and enabled. It also checks it can be read through the main menu's settings
 * item: the entry's title is shown in a list, and choosing it shows its help text one page at a
 * time, with pages split at newlines.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import f.com.zensanor.main.Emulator;
import f.com.zensanor.main.Main;
import f.com.zensanor.ui.MenuItem2;
import f.com.zensanor.ui.MenuList;

import lib.Painted;
import org.junit.Test;

/** The chat-command help entry, added at start and read through the settings menu. */
public class MenuInitializerTest {

    /**
     * Scans MenuList for id 999 and fails as soon as a second match is found. Returns null when
     * there is none, which the caller turns into a failure.
     */
    private static MenuItem2 helpEntry() {
        MenuItem2 found = null;
        for (int i = 0; i < MenuList.items.size(); i++) {
            MenuItem2 entry = (MenuItem2) MenuList.items.elementAt(i);
            if (entry.id == 999) {
                assertTrue("one help entry", found == null);
                found = entry;
            }
        }
        return found;
    }

    @Test(timeout = 30000)
    public void startAddsTheHelpEntryOnce() throws Exception {
        Emulator.start();
        MenuItem2 entry = helpEntry();
        assertNotNull(entry);
        assertTrue(entry.enabled);
        assertTrue(entry.label.endsWith("Lệnh Chat"));
    }

    @Test(timeout = 30000)
    public void theHelpListShowsTheEntryAndItsTextPageByPage() throws Exception {
        Emulator.start();
        Emulator.enterGame();
        MenuItem2 entry = helpEntry();
        // Each newline in the help text starts a new page, so pages[0] and pages[1] are the first
        // two screens of text.
        String[] pages = entry.help.split("\n");
        // Mod menu, "Menu Cài đặt", then the settings menu's last item, "Lệnh Chat".
        Emulator.tap(MainMenu.menuX + 5, MainMenu.menuY + 5);
        // Six presses of key 8 reach the seventh item, the settings item, which key 5 then opens.
        for (int i = 0; i < 6; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
        // From the settings menu's first item, key 2 moves up to its last item.
        Emulator.key(2);
        Emulator.key(5);
        assertTrue(Main.menu.visible);
        assertTrue("the list shows the entry's title", Painted.texts().contains(entry.label));
        // Choosing the entry closes the menu and draws the first page in its place.
        Emulator.key(5);
        assertFalse(Main.menu.visible);
        assertTrue(Painted.texts().contains(pages[0]));
        // A press right after a page opens turns it.
        Emulator.key(5);
        assertTrue(Painted.texts().contains(pages[1]));
        assertFalse(Painted.texts().contains(pages[0]));
    }
}
