/*
 * The callback a MenuItem calls with its id and data when it is chosen.
 */
package d.com.zensanor.engine;

public interface CommandListener {
    void performAction(int id, Object data);
}
