/*
 * Lets a soft key hand its id and data to a listener through onAction.
 */
package c.com.zensanor.core;

public interface Callback {
    void onAction(int id, Object data);
}
