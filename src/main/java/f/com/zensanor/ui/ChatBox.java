/*
 * getInstance copies ChatPanel's active flag into the shared instance on each call, so open is
 * only as current as the last call.
 */
package f.com.zensanor.ui;

/** Whether the chat line is open, which keeps taps from reaching the screen under it. */
public final class ChatBox {
    private static final ChatBox instance = new ChatBox();

    public boolean open;

    public static ChatBox getInstance() {
        instance.open = ChatPanel.getInstance().active;
        return instance;
    }
}
