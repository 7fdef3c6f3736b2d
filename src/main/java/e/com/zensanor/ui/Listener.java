/*
 * One callback carries a button's or key's id and data; keyEvent defaults to the same handling.
 */
package e.com.zensanor.ui;

/** Receives the id and data of the button or key used. */
public interface Listener {
    void onEvent(int id, Object data);

    default void keyEvent(int id, Object data) {
        onEvent(id, data);
    }
}
