/*
 * A Button whose press calls its listener with the button's id and data, instead of doing Button's
 * own press.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.Button;

public final class ChatConnection extends Button {
    private final MessageListener listener;

    public ChatConnection(String label, MessageListener listener, int id, Object data, int x, int y) {
        super(label, null, id, data);
        this.listener = listener;
        // A nonzero position is kept, because ChatPanelUpdater only places keys that sit at 0, 0.
        this.x = x;
        this.y = y;
    }

    public void press() {
        listener.onMessage(id, data);
    }
}
