package e.com.zensanor.game;

import e.com.zensanor.ui.ScreenManager;

/** The running game as the mod's timers see it. */
public final class GameState {
    private static final GameState instance = new GameState();

    /** Steps without input; the keep-alive of "giukn" resets it. */
    public int idleCounter;

    public static GameState getInstance() {
        return instance;
    }

    /** A screen runs over the map (the ship's ride, the input dialog): the map's slots are out of sight. */
    public static boolean isGameRunning() {
        return ScreenManager.stack.size() > 1;
    }
}
