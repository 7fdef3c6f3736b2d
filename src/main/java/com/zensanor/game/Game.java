/*
 * Holds the single chat log and hands out the shared Client; clears empties the log between runs.
 */
package com.zensanor.game;

public final class Game {
    public static final Output output = new Output();

    public static Client getSession() {
        return Client.getInstance();
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        output.clear();
    }
}
