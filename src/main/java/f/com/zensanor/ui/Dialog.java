/*
 * Adds nothing to Button; the constructor forwards its arguments unchanged.
 */
package f.com.zensanor.ui;

/** A paged dialog's button. */
public final class Dialog extends Button {
    public Dialog(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }
}
