/*
 * Routes every Listener event straight to handleMessage, with the same id and data.
 */
package e.com.zensanor.ui;

/** A screen that takes its soft keys' events as messages. */
public interface Selectable extends Listener {
    void handleMessage(int id, Object data);

    default void onEvent(int id, Object data) {
        handleMessage(id, data);
    }
}
