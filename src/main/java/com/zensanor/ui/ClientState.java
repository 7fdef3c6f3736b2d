/*
 * One static flag with a getter; clears sets it back to false.
 */
package com.zensanor.ui;

public final class ClientState {
    /** True while the text box covers the game. */
    public static boolean paused;

    public static boolean isPaused() {
        return paused;
    }

    public static void clears() {
        paused = false;
    }
}
