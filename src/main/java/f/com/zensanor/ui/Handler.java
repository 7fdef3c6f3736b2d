/*
 * Lets a button listener implement handle instead of onEvent; the default onEvent forwards every
 * event unchanged.
 */
package f.com.zensanor.ui;

/** A button listener that takes the event as handle. */
public interface Handler extends Listener {
    void handle(int id, Object data);

    default void onEvent(int id, Object data) {
        handle(id, data);
    }
}
