/*
 * The callback a Message button calls with its id and data.
 */
package d.com.zensanor.core;

public interface Scene {
    void handleMessage(int id, Object data);
}
