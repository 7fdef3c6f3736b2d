/*
 * Passes its label, panel, id and data unchanged to ChatButton and adds nothing.
 */
package c.com.zensanor.core;

/** A soft key of the item list. */
public final class Slot extends ChatButton {
    public Slot(String label, ItemPanel panel, int id, Object data) {
        super(label, panel, id, data);
    }
}
