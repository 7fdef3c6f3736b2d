package b.com.zensanor.core;

import b.com.zensanor.main.Game;

/** The arrival of the ship travel screen. */
public final class audio {
    private static final audio instance = new audio();

    public static audio getInstance() {
        return instance;
    }

    public void play() {
        Game.onGoalReached();
    }
}
