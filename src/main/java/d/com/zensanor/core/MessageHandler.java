/*
 * A callback that takes a message id and its data.
 */
package d.com.zensanor.core;

public interface MessageHandler {
    void handleMessage(int id, Object data);
}
