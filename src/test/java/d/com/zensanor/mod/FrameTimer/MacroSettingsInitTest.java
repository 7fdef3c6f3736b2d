/*
 * Opens the mod menu by its icon, moves down six lines with key 8 and picks with key 5 to open the
 * settings menu. One press of key 2 and a key 5 then open the help list. Each further key 5 first
 * picks the entry, then moves the help text on by a page.
 */
package d.com.zensanor.mod.FrameTimer;

import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

/** The help entry "Lệnh Chat", reached from the settings menu ("cd", the mod menu's "Menu Cài đặt"). */
public class MacroSettingsInitTest {
    @Test(timeout = 30000)
    public void theSettingsMenuShowsTheHelpPageByPage() throws Exception {
        Emulator.startInGame();
        Emulator.tap(MainMenu.menuX + 5, MainMenu.menuY + 5);
        for (int i = 0; i < 6; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
        assertTrue(Main.menu.open);
        Emulator.key(2);
        Emulator.key(5);
        assertTrue("the help list", Main.menu.open);
        Emulator.key(5);
        assertTrue(Painted.shows("ak: Bật/tắt tự đánh"));
        Emulator.key(5);
        assertTrue(Painted.shows("akX: Tự đánh (delay X)"));
    }
}
