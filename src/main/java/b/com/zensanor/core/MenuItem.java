/*
 * A plain record of a menu entry's id, name, text and enabled state.
 */
package b.com.zensanor.core;

/** An entry of the game's menu: its name in the list, and the text it opens. */
public final class MenuItem {
    public int id;
    public String name;
    public String description;
    public boolean enabled;
}
