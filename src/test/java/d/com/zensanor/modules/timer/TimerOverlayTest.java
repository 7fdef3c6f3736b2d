/*
 * Turns the map time on with "tgkv" and waits past two of its once-a-second refreshes. It then
 * looks among the painted texts for one made only of digits with no leading zero. Giving "tgkv"
 * again clears TimerOverlay.ready.
 */
package d.com.zensanor.modules.timer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.com.zensanor.main.Emulator;

import lib.Painted;
import org.junit.Test;

/** The map's time of "tgkv": a label the once-a-second refresh puts forward. */
public class TimerOverlayTest {
    @Test(timeout = 30000)
    public void tgkvShowsTheSecondsOnTheMap() throws Exception {
        Emulator.startInGame();
        Emulator.chat("tgkv");
        Thread.sleep(2300);
        Emulator.steps(2);
        String label = null;
        for (String s : Painted.texts()) {
            if (s.matches("[1-9][0-9]*")) {
                label = s;
            }
        }
        assertTrue("a label of whole seconds", label != null);
        Emulator.chat("tgkv");
        assertFalse(TimerOverlay.ready);
    }
}
