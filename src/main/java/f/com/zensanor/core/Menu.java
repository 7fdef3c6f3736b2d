/*
 * A Vector whose elements must all be MenuItem, because MenuView casts each one.
 */
package f.com.zensanor.core;

import java.util.Vector;

/** A named list of MenuItem, shown by MenuView. */
public class Menu extends Vector {

    public final String name;

    public Menu(String name) {
        this.name = name;
    }
}
