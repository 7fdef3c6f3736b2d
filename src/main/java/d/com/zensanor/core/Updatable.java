/*
 * A callback that takes an event id and its data.
 */
package d.com.zensanor.core;

public interface Updatable {
    void onEvent(int id, Object data);
}
