/*
 * Opens the settings menu with "cd", moves down seven lines with key 8 and picks with key 5, which
 * shows the menu view with its "Lệnh Chat" entry. One more key 5 paints the first page of help,
 * which holds the "ak" line.
 */
package e.com.zensanor.app.CommandHandler;

import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.main.Main;

import lib.Painted;
import org.junit.Test;

/** The help entry: from "cd", its "Lệnh Chat" lists it, and choosing it shows its text page by page. */
public class CommandSetupTest {
    @Test(timeout = 30000)
    public void theSettingsMenuListsTheHelpEntryAndShowsItsText() throws Exception {
        Emulator.startInGame();
        Emulator.enter("cd");
        for (int i = 0; i < 7; i++) {
            Emulator.key(8);
        }
        Emulator.key(5);
        assertTrue(Main.menuView.visible);
        assertTrue(Painted.texts().contains("NROVN- Lệnh Chat"));
        Emulator.key(5);
        assertTrue(Painted.texts().contains("ak: Bật/tắt tự đánh"));
    }
}
