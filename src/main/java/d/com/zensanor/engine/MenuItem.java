/*
 * A button that hands its id and data to a CommandListener when pressed; a null listener makes the
 * press do nothing.
 */
package d.com.zensanor.engine;

import d.com.zensanor.ui.Button;

/** A line of the game's menu; choosing it hands its id and data to its listener. */
public final class MenuItem extends Button {
    private final CommandListener listener;

    public MenuItem(String label, CommandListener listener, int id, Object data) {
        super(label, null, id, data);
        this.listener = listener;
    }

    public void press() {
        if (listener != null) {
            listener.performAction(id, data);
        }
    }
}
