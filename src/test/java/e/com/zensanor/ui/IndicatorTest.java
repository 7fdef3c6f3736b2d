/*
 * Checks the marker over the own character: it starts at index 6, its frame advances within three
 * steps, and the screen pixel at its x, y has the palette colour that its colour table gives for
 * that index.
 */
package e.com.zensanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;

import org.junit.Test;

/** The marker over the own character: it faces up and pulses, a frame a step. */
public class IndicatorTest {
    @Test(timeout = 30000)
    public void theMarkerOverTheCharacterAnimatesInItsColour() throws Exception {
        Emulator.startInGame();
        Indicator marker = Game.scene.marker;
        assertEquals(6, marker.index);
        int frame = marker.frame;
        Emulator.steps(3);
        assertTrue(marker.frame > frame);
        assertEquals(Palette.COLORS[marker.colorTable[marker.index]], Emulator.pixel(marker.x, marker.y));
    }
}
