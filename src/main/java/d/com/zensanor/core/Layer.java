/*
 * A button whose press passes its own id and data to the message handler given at construction.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.Button;

public final class Layer extends Button {
    private final MessageHandler handler;

    public Layer(String label, MessageHandler handler, int id, Object data) {
        super(label, null, id, data);
        this.handler = handler;
    }

    public void press() {
        handler.handleMessage(id, data);
    }
}
