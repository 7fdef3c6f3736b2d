/*
 * A Button subclass whose constructor hands every argument to Button; its two extra public fields
 * are set by callers after construction.
 */
package f.com.zensanor.ui;

/**
 * A screen's soft key; as the speaker of a dialog it also carries the speaker's kind (5 is the
 * one that holds the map's items) and the sprite drawn beside the text.
 */
public final class Message extends Button {
    public int kind;
    public int posX;

    public Message(String label, Listener listener, int id, Object data) {
        super(label, listener, id, data);
    }
}
