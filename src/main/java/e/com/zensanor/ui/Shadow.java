/*
 * Adds nothing to Button; the constructor passes all four arguments to it unchanged.
 */
package e.com.zensanor.ui;

/** A soft key under the name its screen uses. */
public final class Shadow extends Button {
    public Shadow(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }
}
