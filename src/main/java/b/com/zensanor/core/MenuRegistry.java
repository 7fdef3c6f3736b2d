/*
 * A shared, mutable Vector of the menu's entries.
 */
package b.com.zensanor.core;

import java.util.Vector;

/** The entries of the game's menu, which the right soft key opens in the game. */
public final class MenuRegistry {
    public static Vector items = new Vector();
}
