/*
 * Checks that a zoom level set with command 2 and saved with command 4 is the level whose images
 * the next start loads. The config icon's background width is compared: level 2's image is twice
 * as wide as level 1's. A level with no image set, such as 9, is ignored, so the width after the
 * next restart stays as level 2 left it.
 */
package f.com.zensanor.client.net;

import static org.junit.Assert.assertEquals;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.main.Emulator;

import java.net.Socket;

import org.junit.Test;

/** The zoom level the mod server sets and saves picks the image set that the next start loads. */
public class SavedZoomTest {

    @Test(timeout = 30000)
    public void theNextStartLoadsTheSavedLevelsImages() throws Exception {
        Emulator.start();
        int width = ConfigScreen.backgroundImage.getWidth();
        Emulator.send(Emulator.mod(), 2, (byte) 2);
        Emulator.send(Emulator.mod(), 4);
        Emulator.restart();
        // Level 2's placeholders are twice the size of level 1's.
        assertEquals(2 * width, ConfigScreen.backgroundImage.getWidth());

        // The restarted client must have its game and mod connections accepted, in that order,
        // before the mod connection can take commands.
        Emulator.game = Emulator.accept();
        Socket mod = Emulator.accept();
        // No image set ships for level 9: it is neither taken nor saved.
        Emulator.send(mod, 2, (byte) 9);
        Emulator.send(mod, 4);
        Emulator.restart();
        // Still twice the first width, so the unsupported level 9 neither took effect nor replaced
        // the saved 2.
        assertEquals(2 * width, ConfigScreen.backgroundImage.getWidth());
    }
}
