/*
 * A ChatButton made from a label, a Callback, an id and a data object, adding nothing.
 */
package c.com.zensanor.core;

/** An item of the game's menu: its callback gets the item's id and data when it is picked. */
public final class MenuItem extends ChatButton {
    public MenuItem(String label, Callback callback, int id, Object data) {
        super(label, callback, id, data);
    }
}
