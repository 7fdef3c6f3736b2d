/*
 * A callback that receives a message id and its data.
 */
package d.com.zensanor.core;

public interface MessageListener {
    void onMessage(int id, Object data);
}
