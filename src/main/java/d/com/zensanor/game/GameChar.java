/*
 * Two shared character records, reached through myChar and myPet, which the message handler
 * writes. clears swaps in fresh records, so callers must call myChar or myPet again instead of
 * keeping an old reference.
 */
package d.com.zensanor.game;

import d.com.zensanor.main.Main;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;

/**
 * A character of this account: the own one and its disciple. The message handler fills them from
 * OWN_STATS and DISCIPLE_STATS, and the own one's bean storage from STOCK.
 */
public final class GameChar {
    private static GameChar master = new GameChar();
    private static GameChar pet = new GameChar();

    public long power, potential, gold;
    public int hp, maxHp, mp, maxMp, damage, armor, stamina, maxStamina, gems, rubies;
    /** The own one has a disciple. */
    public boolean hasPet;
    /** Gold and gems instead of stamina in the stats overlay. */
    public boolean isMyChar;

    /** Character id; 0 until the server sends it. */
    public int id;
    /** Map position in the units the MOVE request takes. */
    public int x, y;
    /** Dead, or held by the server (a cut-scene, a trade...): no nudging then. */
    public boolean paused, busy;
    /** Beans in storage. */
    public int count;
    /** Passes the server counts; with one, the ship screen offers to skip the ride. */
    public int passes;

    public static GameChar myChar() {
        return master;
    }

    public static GameChar myPet() {
        return pet;
    }

    public int getPasses() {
        return passes;
    }

    /** A dialog, a screen over the map or the game's menu has the player's attention. */
    public boolean isRunnerActive() {
        // True while Main's state is busy or while any screen other than the map screen is on top
        // of the stack.
        return Main.state.busy || Game.screens.top() != GameScreen.getInstance();
    }

    public static void clears() {
        // Fresh objects reset every field to its default, which puts id back to 0.
        master = new GameChar();
        pet = new GameChar();
    }
}
