/*
 * The mod's route to the player's character and the item list's preview.
 */
package d.com.zensanor.core;

import d.com.zensanor.game.GameChar;

/** Where the mod reaches the game's state. */
public final class AppContext {
    /** A screen covers the map, so its items are not drawn. */
    public static boolean active;

    /** The item list's preview; its sink is the disciple, for whom a pick is made while there is one. */
    public static ItemHud getHud() {
        // The sink is reset on every call, so a pet gained or lost since the last call is picked
        // up.
        ItemHud.instance.sink = GameChar.myChar().hasPet ? GameChar.myPet() : null;
        return ItemHud.instance;
    }

    public static GameChar myChar() {
        return GameChar.myChar();
    }
}
