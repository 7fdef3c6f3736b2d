package d.com.zensanor.engine;

/** The lines of a menu (MenuItem), under the debug name the files give it. */
public final class Menu extends java.util.Vector {
    public Menu(String name) {
    }
}
