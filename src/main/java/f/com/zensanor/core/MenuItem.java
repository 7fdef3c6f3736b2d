/*
 * Immutable menu row. Its label may contain newlines to span several lines, and choosing the row
 * passes action and page, boxed, to listener when one is set.
 */
package f.com.zensanor.core;

public class MenuItem {

    public final String label;
    public final MenuListener listener;
    public final int action;
    public final int page;

    public MenuItem(String label, MenuListener listener, int action, int page) {
        this.label = label;
        this.listener = listener;
        this.action = action;
        this.page = page;
    }
}
