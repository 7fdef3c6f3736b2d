/*
 * Blocks the calling thread for millis through ModState.sleep.
 */
package c.com.zensanor.tools;

import c.com.zensanor.mod.ModState;

public final class Delay {
    public static void pause(int millis) {
        ModState.sleep(millis);
    }
}
