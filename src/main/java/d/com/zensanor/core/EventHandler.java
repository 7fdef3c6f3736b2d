/*
 * A single callback taking an event id and an object; each implementer decides what the ids mean.
 */
package d.com.zensanor.core;

public interface EventHandler {
    void handle(int id, Object data);
}
