/*
 * A Vector subclass that holds the bean requests.
 */
package d.com.zensanor.game;

public final class TaskList extends java.util.Vector {
}
