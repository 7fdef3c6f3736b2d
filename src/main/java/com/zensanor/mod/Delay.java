/*
 * Blocks the calling thread for the given number of milliseconds.
 */
package com.zensanor.mod;

public final class Delay {
    /** An interrupt ends the wait early; the caller goes on. */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restoring the flag lets the caller see the interrupt. Any later pause on this thread
            // then returns at once, because sleep throws immediately while the flag is set.
            Thread.currentThread().interrupt();
        }
    }
}
