package e.com.zensanor.ui;

/** A listener that takes its events as messages. */
public interface CommandHandler extends Listener {
    void onMessage(int id, Object data);

    default void onEvent(int id, Object data) {
        onMessage(id, data);
    }
}
