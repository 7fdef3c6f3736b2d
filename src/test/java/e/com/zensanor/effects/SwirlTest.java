/*
 * Starts on the login screen and counts the pure red pixels of the emulated screen, taking them as
 * the sparks of a burst. None may show at the first look. The test then steps two at a time until
 * red appears, and checks that more than 3 s have passed.
 */
package e.com.zensanor.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.com.zensanor.main.Emulator;
import e.com.zensanor.ui.LoginScreen;
import e.com.zensanor.ui.ScreenManager;

import org.junit.Test;

public class SwirlTest {
    /** The sparks of a burst are the only pure red on the login screen. */
    private static long redPixels() {
        // Alpha is masked off, so any pixel whose RGB is pure red counts.
        return java.util.Arrays.stream(Emulator.screen()).filter(c -> (c & 0xffffff) == 0xff0000).count();
    }

    @Test(timeout = 30000)
    public void theShotOnTheLoginScreenEndsByItselfInABurst() throws Exception {
        Emulator.start();
        long started = System.currentTimeMillis();
        assertTrue(ScreenManager.top() instanceof LoginScreen);
        assertEquals("the first shot is still rising", 0L, redPixels());
        // 33 steps of 150 ms: the shot bursts about 5 s after the first paint.
        while (redPixels() == 0) {
            Emulator.steps(2);
        }
        assertTrue(System.currentTimeMillis() - started > 3000);
    }
}
