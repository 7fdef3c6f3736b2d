/*
 * One event callback that receives an id and a data object.
 */
package c.com.zensanor.core;

public interface Renderable {
    void onEvent(int id, Object data);
}
