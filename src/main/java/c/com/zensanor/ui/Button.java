/*
 * Adds nothing to ChatButton: the constructor hands label, menu, id and data straight to it.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.ChatButton;

/** A soft key of the input dialog. */
public final class Button extends ChatButton {
    public Button(String label, ChatMenu menu, int id, Object data) {
        super(label, menu, id, data);
    }
}
