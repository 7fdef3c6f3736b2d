/*
 * Called by MenuView after the menu has closed, so the listener may show another menu.
 */
package f.com.zensanor.core;

public interface MenuListener {

    /** data is the page the item was added to, as an Integer. */
    void onSelect(int action, Object data);
}
