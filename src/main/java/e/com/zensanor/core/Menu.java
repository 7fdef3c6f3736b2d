package e.com.zensanor.core;

import e.com.zensanor.ui.NamedVector;

/** A named list of MenuItem, shown by MenuView. */
public final class Menu extends NamedVector {
    public Menu(String name) {
        super(name);
    }
}
