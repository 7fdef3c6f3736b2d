/*
 * Reads the own figure's turn from GameScreen's private figure field while the harness drives the
 * game. Starting in the game at 120, 408, each moveTo resends the message with code 41 with only
 * the position changed. The test checks tileIndex after each move, and then checks that frameCount
 * still rises on later steps.
 */
package d.com.zensanor.core;

import static org.junit.Assert.assertEquals;

import d.com.zensanor.main.Emulator;
import d.com.zensanor.ui.GameScreen;

import java.lang.reflect.Field;

import org.junit.Test;

/** The own character's figure turns the way the server last moved it. */
public class TileRendererTest {
    /**
     * Reflection is needed because the field is private. Each call reads the singleton's current
     * value, so a figure that was replaced is still seen.
     */
    private static TileRenderer figure() throws Exception {
        Field f = GameScreen.class.getDeclaredField("figure");
        f.setAccessible(true);
        return (TileRenderer) f.get(GameScreen.getInstance());
    }

    private static void moveTo(int x, int y) throws Exception {
        Emulator.send(41, 9, x, y, 1000L, 200L, 500, 1000, 50, 100, 10, 20, 30, 100, 5000L, 7, 8, false, false,
                false, (short) 2);
    }

    @Test(timeout = 30000)
    public void aStepEastFacesEastAndAStepUpTurnsAQuarterRound() throws Exception {
        Emulator.startInGame();
        moveTo(140, 408);
        // A step of 20 east with no change in y gives entry 12.
        assertEquals(12, figure().tileIndex);
        moveTo(140, 388);
        // 90 degrees: entry (90 - 15) / 15 + 1 = 6 of the table.
        assertEquals(6, figure().tileIndex);
        // The frame count has to rise over the next three steps, so the figure keeps animating
        // after it turns.
        int before = figure().frameCount;
        Emulator.steps(3);
        assertEquals(true, figure().frameCount > before);
    }
}
