/*
 * Callback a Button invokes on press with its id and data.
 */
package d.com.zensanor.ui;

public interface EventHandler {
    void onEvent(int id, Object data);
}
