/*
 * A ChatButton whose handler is a MessageHandler; it adds nothing else.
 */
package c.com.zensanor.core;

/** A soft key whose handler gets its message when it is pressed. */
public final class Message extends ChatButton {
    public Message(String label, MessageHandler handler, int id, Object data) {
        super(label, handler, id, data);
    }
}
