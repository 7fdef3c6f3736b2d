/*
 * A Vector subclass that holds a menu's items and is built with a name.
 */
package d.com.zensanor.engine;

/** The lines of a menu (MenuItem), under a debug name. */
public final class Menu extends java.util.Vector {
    public Menu(String name) {
    }
}
