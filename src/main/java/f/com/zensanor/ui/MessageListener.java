/*
 * Lets a listener implement only onMessage: the default onEvent forwards the same id and data to
 * it.
 */
package f.com.zensanor.ui;

/** A button listener that takes the event as onMessage. */
public interface MessageListener extends Listener {
    void onMessage(int id, Object data);

    default void onEvent(int id, Object data) {
        onMessage(id, data);
    }
}
