/*
 * A snapshot of ChatSession's active flag.
 */
package d.com.zensanor.core;

/** Whether the chat line is open. */
public final class ChatBox {
    public boolean visible;

    public static ChatBox getInstance() {
        // Each call builds a new box, so visible does not follow later changes to the session.
        ChatBox box = new ChatBox();
        box.visible = ChatSession.getInstance().active;
        return box;
    }
}
