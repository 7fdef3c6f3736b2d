/*
 * Measures the config and menu images at start, has the mod connection set level 2 and save it,
 * then restarts and expects both images twice as wide. It then accepts the restarted game and mod
 * sockets, sends level 9 and saves, and restarts again. The level 2 width must remain.
 */
package e.com.zensanor.app.net;

import static org.junit.Assert.assertEquals;

import e.com.zensanor.game.overlay.MainMenu;
import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.main.Emulator;

import java.net.Socket;

import org.junit.Test;

/** The zoom level the mod server sets and saves picks the image set that a new start loads. */
public class SavedZoomTest {

    @Test(timeout = 30000)
    public void aNewStartLoadsEveryImageFromTheSavedSetAndALevelWithNoSetIsNotTaken() throws Exception {
        Emulator.start();
        int config = ServerConfigScreen.image.getWidth();
        int menu = MainMenu.background.getWidth();
        Emulator.send(Emulator.mod(), 2, (byte) 2);
        Emulator.send(Emulator.mod(), 4);
        Emulator.restart();
        // Level 2's placeholders are twice the size of level 1's.
        assertEquals(2 * config, ServerConfigScreen.image.getWidth());
        assertEquals(2 * menu, MainMenu.background.getWidth());

        // The new game socket goes into Emulator.game, so later sends to the game use the new
        // connection.
        Emulator.game = Emulator.accept();
        Socket mod = Emulator.accept();
        // No image set ships for level 9: it is neither taken nor saved.
        Emulator.send(mod, 2, (byte) 9);
        Emulator.send(mod, 4);
        Emulator.restart();
        assertEquals(2 * config, ServerConfigScreen.image.getWidth());
    }
}
