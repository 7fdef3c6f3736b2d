/*
 * Declares one callback, onMessage, receiving an integer id and an untyped payload.
 */
package d.com.zensanor.ui;

public interface Interactive {
    void onMessage(int id, Object data);
}
