/*
 * A single shared chat panel: a MenuItem text field in a framed box with a send button and a
 * toggle button, sending the field's text through a Session. The constructor sizes and centres the
 * field; layout then builds the buttons and the box from it, and must run before update, open,
 * send or paint. While active, update feeds key codes to the field and relabels the toggle, send
 * passes on a submitted field, and paint draws unless GameState.mode is 5 or 3. onEvent handles
 * the buttons: 8000 sends at most once a second, and 8001 closes when the field is empty.
 */
package f.com.zensanor.ui;

import f.Static;

public final class ChatPanel implements Listener {
    
    /**
     * Null until the first getInstance and again after clears.
     */
    private static ChatPanel instance;
    
    public MenuItem menuItem;
    
    public boolean active;
    public Session session;
    /**
     * Milliseconds of the last send by the send button; starts at 0 so the first press goes
     * through, and send() never updates it.
     */
    private long lastSend;
    public Button sendButton;
    public Button toggleButton;
    /**
     * Always null here; it is passed as the centre key, which BoxRenderer then skips.
     */
    public Button extraButton;
    
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;
    
    /**
     * The label shown after prefix, and passed with every sent message as the session's second
     * argument.
     */
    public String text;
    
    public String prefix;
    
    /**
     * Must run before open, update or send, because only this method creates the buttons that
     * those methods use.
     */
    public void layout() {
        
        // Ids 8000 and 8001 are the cases onEvent handles; both buttons start on the bottom
        // soft-key row, the toggle 70 pixels from the right edge.
        this.sendButton = new Button(Labels.BUTTON_SEND, this, 8000, null, 1, f.com.zensanor.main.Main.screenHeight - BaseScreen.margin + 1);
        this.toggleButton = new Button(Labels.STATE_ACTIVE, this, 8001, null, f.com.zensanor.main.Main.screenWidth - 70, f.com.zensanor.main.Main.screenHeight - BaseScreen.margin + 1);
        
        this.extraButton = null;
        
        // With the field capped at 250 wide, the panel is 278 wide; on a 240-wide screen the field
        // is 208, the panel 236 and panelX is 120 - 118 = 2.
        this.panelWidth = this.menuItem.width + 28;
        this.panelHeight = this.menuItem.lineHeight + 26;
        this.panelX = f.com.zensanor.main.Main.screenWidth / 2 - this.panelWidth / 2;
        this.panelY = this.menuItem.y - 18;
        
        if (this.panelWidth > 320) {
            this.panelWidth = 320;
        }
        
        this.sendButton.x = this.panelX;
        // Without touch, send sits at the panel's left edge and the 68-pixel toggle ends at the
        // panel's right edge.
        this.toggleButton.x = this.panelX + this.panelWidth - 68;
        
        // On touch screens the panel moves up and grows taller. The two buttons sit side by side
        // with a 10-pixel gap about the centre, 30 pixels above the bottom.
        if (f.com.zensanor.main.Main.touch) {
            this.menuItem.y -= 5;
            this.panelY -= 20;
            this.panelHeight += 30;
            // On a 240-wide screen send spans 47 to 115 and the toggle 125 to 193.
            this.sendButton.x = f.com.zensanor.main.Main.screenWidth / 2 - 68 - 5;
            this.toggleButton.x = f.com.zensanor.main.Main.screenWidth / 2 + 5;
            this.sendButton.y = f.com.zensanor.main.Main.screenHeight - 30;
            this.toggleButton.y = f.com.zensanor.main.Main.screenHeight - 30;
        }
    }
    
    // Passes the value to the input field and switches the toggle label depending on whether text was entered
    public void update(final int code) {
        if (this.active) {
            // Key codes reach the field only while the panel is active.
            this.menuItem.update(code);
        }
        // Runs even when inactive, so the toggle label follows the field's text either way.
        if (this.menuItem.getText().equals("")) {
            this.toggleButton.state = Labels.STATE_IDLE;
        } else {
            this.toggleButton.state = Labels.STATE_ACTIVE;
        }
    }
    
    public static ChatPanel getInstance() {
        // Lazily creates one shared panel; after clears() the next call builds a new one.
        return (instance == null) ? (instance = new ChatPanel()) : instance;
    }
    
    public ChatPanel() {
        this.active = false;
        this.lastSend = 0L;
        this.extraButton = null;
        // Drawn with a trailing space directly before the label text in paint.
        this.prefix = Labels.LABEL_PREFIX + ' ';
        (this.menuItem = new MenuItem()).label = Labels.LABEL_PREFIX;
        // Screen width less 32, capped at 250: 208 on a 240-wide screen, 250 on a 320-wide one.
        this.menuItem.width = f.com.zensanor.main.Main.screenWidth - 32;
        if (this.menuItem.width > 250) {
            this.menuItem.width = 250;
        }
        // One text line plus 2 pixels: 16 with fontHeight 14.
        this.menuItem.lineHeight = BaseScreen.fontHeight + 2;
        // Centres the field: on a 240-wide screen x is 120 - 104 = 16.
        this.menuItem.x = f.com.zensanor.main.Main.screenWidth / 2 - this.menuItem.width / 2;
        this.menuItem.visible = true;
        // layout derives panelY from this y, so layout must run again after it changes.
        this.menuItem.setY(80);
    }
    
    /**
     * The state and label are always reset, but the panel only activates if the field holds text
     * after the update and no other screen is showing.
     */
    public void open(final int charLimit, final Session session, final String label) {
        this.toggleButton.state = Labels.STATE_IDLE;
        this.text = label;
        // charLimit goes through the same update call that update(code) uses for key codes, and
        // the check below sees its result.
        this.menuItem.update(charLimit);
        // If the field is still empty or another screen is showing, the session is not stored and
        // active keeps its old value.
        if (!this.menuItem.getText().equals("") && f.com.zensanor.main.Main.activeScreen == null) {
            this.session = session;
            this.active = true;
        }
    }
    
    /**
     * Unlike the other open, this activates whether or not the field holds text and keeps the
     * previous session.
     */
    public void open(final String label) {
        this.toggleButton.state = Labels.STATE_IDLE;
        this.text = label;
        if (f.com.zensanor.main.Main.activeScreen == null) {
            this.active = true;
            if (f.com.zensanor.main.Main.touch) {
                // Only touch devices get the field's own layout call on opening.
                this.menuItem.layout();
            }
        }
    }
    
    public void send() {
        if (this.active) {
            // input is not handled while the loader is in state 5 or 3
            if (GameState.mode != 5 && GameState.mode != 3) {
                this.menuItem.handleInput();
            }
            // The flag is cleared before sending so that one submit sends only once.
            if (this.menuItem.submitted) {
                this.menuItem.submitted = false;
                // With no session the submit is dropped: the flag is cleared but the text stays in
                // the field.
                if (this.session != null) {
                    // Unlike the send button, this path has no one-second limit and does not
                    // update lastSend.
                    this.session.send(this.menuItem.getText(), this.text);
                    this.menuItem.setText("");
                    this.toggleButton.state = Labels.STATE_IDLE;
                }
            }
        }
    }
    
    public void paint(final Graphics g) {
        if (this.active && GameState.mode != 5 && GameState.mode != 3) {
            // -1 picks the dialog colour, framed.
            BackgroundRenderer.draw(g, this.panelX, this.panelY, this.panelWidth, this.panelHeight, -1, true);
            // The label sits above the field: 17 pixels up on touch, 12 otherwise.
            TextDrawer.renderer.draw(g, this.prefix + this.text, this.menuItem.x, this.menuItem.y - (f.com.zensanor.main.Main.touch ? 17 : 12), 0);
            BoxRenderer.draw(g, this.sendButton, this.extraButton, this.toggleButton);
            // The field is drawn last, over the box.
            this.menuItem.paint(g);
        }
    }
    
    @Override
    public void onEvent(final int eventID, final Object source) {
        switch (eventID) {
            case 8000: {
                Logger.log("perform chat 1");
                if (this.session != null) {
                    final long currTime;
                    // ignore repeated sends within one second
                    if ((currTime = System.currentTimeMillis()) - this.lastSend < 1000L) {
                        return;
                    }
                    // Set only on a send that goes through, so a dropped press does not extend the
                    // wait: presses at 5000, 5600 and 6100 ms send the first and third.
                    this.lastSend = currTime;
                    this.session.send(this.menuItem.getText(), this.text);
                    this.menuItem.setText("");
                    this.toggleButton.state = Labels.STATE_IDLE;
                    break;
                }
                // Without a session the press does nothing and the text is kept.
                break;
            }
            case 8001: {
                Logger.log("perform chat 2");
                // The toggle closes the panel and session only when the field is empty; the field
                // is refreshed either way.
                if (this.menuItem.getText().equals("")) {
                    this.active = false;
                    if (this.session != null) {
                        this.session.close();
                    }
                }
                this.menuItem.refresh();
                break;
            }
        }
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
        // The next getInstance then builds a new panel, which needs layout again before use.
        ChatPanel.instance = null;
    }
    
    static {
        Static.regClass(28);
        cinitclone();
    }
}
