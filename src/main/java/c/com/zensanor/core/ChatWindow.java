/*
 * A chat input window kept as a single shared instance. The constructor sizes a ChatSession, and
 * init() then builds the two buttons and derives the panel rectangle from that session, so init()
 * must run before update, open, show, paint or onAction touch the buttons. Key codes reach the
 * session through update() and open(). tick() and action 8000 both pass the session text and
 * pendingText to the pane through addMessage, then clear the input. Action 8001 closes the window
 * on empty input and backspaces otherwise.
 */
package c.com.zensanor.core;

import c.Static;

public final class ChatWindow implements Callback {
    public ChatSession session;
    public boolean open;
    public ChatPane pane;
    /**
     * Time in milliseconds of the last accepted 8000 send; starting at 0 lets the first send pass
     * the one-second check.
     */
    private long lastSendTime;
    public ChatButton sendButton;
    public ChatButton deleteButton;
    public ChatButton middleButton;
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    /**
     * Passed as the second argument of addMessage and painted after the prefix.
     */
    public String pendingText;
    public String prefix;
    /**
     * Created by getInstance() and dropped by clears(), so the next getInstance() builds a fresh
     * window.
     */
    private static ChatWindow instance;
    static {
        Static.regClass(28);
        cinitclone();
    }

    public void init() {
        this.sendButton = new ChatButton(Labels.SEND, this, 8000, null, 1, c.com.zensanor.main.Main.screenHeight - BasePanel.MARGIN + 1);
        this.deleteButton = new ChatButton(Labels.TEXT_STATE, this, 8001, null, c.com.zensanor.main.Main.screenWidth - 70, c.com.zensanor.main.Main.screenHeight - BasePanel.MARGIN + 1);
        this.middleButton = null;
        // Example: with screenWidth 240 the session width is 208, so panelWidth is 236 and panelX
        // is 120 - 118 = 2. The 320 clamp runs after panelX is set, so centring uses the unclamped
        // width.
        this.panelWidth = this.session.width + 28;
        this.panelHeight = this.session.inset + 26;
        this.panelX = c.com.zensanor.main.Main.screenWidth / 2 - this.panelWidth / 2;
        this.panelY = this.session.lineY - 18;
        if(this.panelWidth > 320) {
            this.panelWidth = 320;
        }

        this.sendButton.x = this.panelX;
        // Puts the delete button 68 pixels in from the panel's right edge.
        this.deleteButton.x = this.panelX + this.panelWidth - 68;
        if(c.com.zensanor.main.Main.showNews) {
            this.session.lineY -= 5;
            this.panelY -= 20;
            this.panelHeight += 30;
            // buttons sit side by side centred near the bottom of the screen
            this.sendButton.x = c.com.zensanor.main.Main.screenWidth / 2 - 68 - 5;
            this.deleteButton.x = c.com.zensanor.main.Main.screenWidth / 2 + 5;
            this.sendButton.y = c.com.zensanor.main.Main.screenHeight - 30;
            this.deleteButton.y = c.com.zensanor.main.Main.screenHeight - 30;
        }

    }

    public static ChatWindow getInstance() {
        if(instance == null) {
            instance = new ChatWindow();
        }

        return instance;
    }

    public ChatWindow() {
        this.open = false;
        this.lastSendTime = 0L;
        this.middleButton = null;
        // The trailing space separates the prefix from pendingText when paint() draws them
        // together.
        this.prefix = Labels.PREFIX + " ";
        this.session = new ChatSession();
        this.session.label = Labels.PREFIX;
        this.session.width = c.com.zensanor.main.Main.screenWidth - 32;
        if(this.session.width > 250) {
            this.session.width = 250;
        }

        // The session's inset later sets panelHeight in init(), at inset + 26.
        this.session.inset = BasePanel.TOP_MARGIN + 2;
        this.session.x = c.com.zensanor.main.Main.screenWidth / 2 - this.session.width / 2;
        this.session.needsLayout = true;
        this.session.setLines(80);
    }

    public void update(int keyCode) {
        if(this.open) {
            this.session.update(keyCode);
        }

        // The delete button's label follows the text even while the window is closed.
        if(this.session.getText().equals("")) {
            this.deleteButton.state = Labels.EMPTY_STATE;
        } else {
            this.deleteButton.state = Labels.TEXT_STATE;
        }

    }

    public void open(int keyCode, ChatPane chatPane, String text) {
        // The window opens only if this key code leaves text in the session and Main.server is
        // null; otherwise the window stays closed.
        this.deleteButton.state = Labels.EMPTY_STATE;
        this.pendingText = text;
        this.session.update(keyCode);
        if(!this.session.getText().equals("") && c.com.zensanor.main.Main.server == null) {
            this.pane = chatPane;
            this.open = true;
        }

    }

    public void show(String text) {
        this.deleteButton.state = Labels.EMPTY_STATE;
        this.pendingText = text;
        if(c.com.zensanor.main.Main.server == null) {
            this.open = true;
            if(c.com.zensanor.main.Main.showNews) {
                this.session.reset();
            }
        }

    }

    public void tick() {
        if(this.open) {
            // The session is not ticked while ImageLoader.state is 5 or 3, and paint() skips the
            // same two states.
            if(ImageLoader.state != 5 && ImageLoader.state != 3) {
                this.session.tick();
            }

            // As in case 8000, a window opened by show() with no pane has nowhere to send.
            if(this.session.sendPending && this.pane != null) {
                // The flag is cleared before sending, so one request adds exactly one message.
                this.session.sendPending = false;
                this.pane.addMessage(this.session.getText(), this.pendingText);
                this.session.setText("");
                this.deleteButton.state = Labels.EMPTY_STATE;
            }
        }

    }

    public void paint(Graphics g) {
        if(this.open && ImageLoader.state != 5 && ImageLoader.state != 3) {
            Painter.draw(g, this.panelX, this.panelY, this.panelWidth, this.panelHeight, -1, true);
            // With showNews, init() lowered lineY by 5 and the offset grows from 12 to 17, so the
            // label sits 10 pixels higher.
            TextRenderer.small.drawText(g, this.prefix + this.pendingText, this.session.x, this.session.lineY - (c.com.zensanor.main.Main.showNews?17:12), 0);
            ChatRenderer.drawControls(g, this.sendButton, this.middleButton, this.deleteButton);
            this.session.draw(g);
        }

    }

    @Override
    public void onAction(int actionId, Object source) {
        long now;
        switch(actionId) {
        case 8000:
            Log.logStep("perform chat 1");
            if(this.pane == null) {
                return;
            }

            now = System.currentTimeMillis();
            // ignore sends repeated within a second
            if(now - this.lastSendTime < 1000L) {
                return;
            }

            this.lastSendTime = now;
            this.pane.addMessage(this.session.getText(), this.pendingText);
            this.session.setText("");
            this.deleteButton.state = Labels.EMPTY_STATE;
            return;
        case 8001:
            Log.logStep("perform chat 2");
            // Empty input closes the window. Backspace runs in both cases.
            if(this.session.getText().equals("")) {
                this.open = false;
                if(this.pane != null) {
                    this.pane.close();
                }
            }

            this.session.backspace();
        // Case 8001 falls through into this empty default, and any other action id is ignored.
        default:
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        instance = null;
    }
}
