/*
 * Chat input panel kept as a lazily created singleton. The constructor sizes the text field, and
 * createButtons must run afterwards, before update, open or submit, because they use the buttons
 * and panel geometry it sets. open and show make the panel visible only while Game.session is
 * null. update, submit and draw run each frame while it is open. Button clicks come back through
 * onEvent as ids 8000 (send) and 8001 (delete a character, or close when the field is empty).
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.main.Game;

public final class ChatWindow implements Listener {
    /**
     * Gates input handling in update and submit, and drawing in draw; the close button clears it
     * when the field is empty.
     */
    public boolean open = false;
    public ChatTarget target;
    /**
     * Millisecond time of the last send accepted through button 8000; submit sends without reading
     * or updating it.
     */
    private long lastSendTime = 0L;
    public MenuButton menuButton;
    public Button sendButton;
    public Button closeButton;
    public Button overlay = null;
    private int originX;
    private int originY;
    private int width;
    private int slideOffset;
    public String message;
    public String pendingText = Texts.DEFAULT_TEXT + " ";
    private static ChatWindow instance;

    public void createButtons() {
        // Passing this as listener routes clicks back to onEvent with ids 8000 and 8001.
        this.sendButton = new Button(Texts.SEND_TEXT, this, 8000, null, 1, Game.screenHeight - BaseMenu.barHeight + 1);
        this.closeButton = new Button(Texts.clearText, this, 8001, null, Game.screenWidth - 70,
                Game.screenHeight - BaseMenu.barHeight + 1);
        this.overlay = null;
        // For example, a field width of 250 gives a panel width of 278, centred at originX = 240 -
        // 139 = 101 on a 480-wide screen.
        this.width = this.menuButton.width + 28;
        this.slideOffset = this.menuButton.height + 26;
        this.originX = Game.screenWidth / 2 - this.width / 2;
        this.originY = this.menuButton.y - 18;
        // The cap is applied after originX is computed, so the centring still uses the uncapped
        // width.
        if (this.width > 320) {
            this.width = 320;
        }

        this.sendButton.x = this.originX;
        this.closeButton.x = this.originX + this.width - 68;
        // The compact layout places both 68-wide buttons side by side, 5 pixels either side of
        // centre, 30 pixels above the bottom edge.
        if (Game.compact) {
            this.menuButton.y -= 5;
            this.originY -= 20;
            this.slideOffset += 30;
            this.sendButton.x = Game.screenWidth / 2 - 68 - 5;
            this.closeButton.x = Game.screenWidth / 2 + 5;
            this.sendButton.y = Game.screenHeight - 30;
            this.closeButton.y = Game.screenHeight - 30;
        }

    }

    public void update(int input) {
        if (this.open) {
            this.menuButton.update(input);
        }

        // The label follows onEvent case 8001: an empty field means the button closes the panel,
        // otherwise it deletes.
        if (this.menuButton.getText().equals("")) {
            this.closeButton.state = Texts.closeText;
        } else {
            this.closeButton.state = Texts.clearText;
        }

    }

    public static ChatWindow getInstance() {
        // Created on first call; clears discards it so the next call builds a fresh one.
        return instance == null ? (instance = new ChatWindow()) : instance;
    }

    public ChatWindow() {
        this.menuButton = new MenuButton();
        this.menuButton.label = Texts.DEFAULT_TEXT;
        // For example, a 240-wide screen gives 208, while a 320-wide screen is capped to 250.
        this.menuButton.width = Game.screenWidth - 32;
        if (this.menuButton.width > 250) {
            this.menuButton.width = 250;
        }

        this.menuButton.height = BaseMenu.spacing + 2;
        this.menuButton.x = Game.screenWidth / 2 - this.menuButton.width / 2;
        this.menuButton.visible = true;
        this.menuButton.setY(80);
    }

    public void open(int input, ChatTarget chatTarget, String text) {
        this.closeButton.state = Texts.closeText;
        this.message = text;
        this.menuButton.update(input);
        // The panel opens, and the target is stored, only if the field has text after this update.
        if (!this.menuButton.getText().equals("") && Game.session == null) {
            this.target = chatTarget;
            this.open = true;
        }

    }

    public void show(String text) {
        this.closeButton.state = Texts.closeText;
        this.message = text;
        // Unlike open, this leaves target unchanged, so sending uses whatever target was stored
        // earlier.
        if (Game.session == null) {
            this.open = true;
            if (Game.compact) {
                this.menuButton.openEditor();
            }
        }

    }

    public void submit() {
        if (this.open) {
            // Modes 5 and 3 skip tap checking, matching the modes in which draw shows nothing.
            if (Clock.mode != 5 && Clock.mode != 3) {
                this.menuButton.checkTap();
            }

            if (this.menuButton.pressed) {
                // Clearing the flag consumes the press, so one press sends once.
                this.menuButton.pressed = false;
                if (this.target != null) {
                    this.target.send(this.menuButton.getText(), this.message);
                    this.menuButton.setText("");
                    this.closeButton.state = Texts.closeText;
                }
            }
        }

    }

    public void draw(Canvas canvas) {
        if (this.open && Clock.mode != 5 && Clock.mode != 3) {
            Painter.draw(canvas, this.originX, this.originY, this.width, this.slideOffset, -1, true);
            Renderer.panel.draw(canvas, this.pendingText + this.message, this.menuButton.x,
                    this.menuButton.y - (Game.compact ? 17 : 12), 0);
            Painter2.draw(canvas, this.sendButton, this.overlay, this.closeButton);
            this.menuButton.draw(canvas);
        }

    }

    @Override
    public void onEvent(int eventId, Object data) {
        switch (eventId) {
            case 8000: {
                Log.print("perform chat 1");
                if (this.target != null) {
                    long curTime;
                    // ignore repeated sends within one second
                    if ((curTime = System.currentTimeMillis()) - this.lastSendTime < 1000L) {
                        break;
                    }

                    this.lastSendTime = curTime;
                    this.target.send(this.menuButton.getText(), this.message);
                    this.menuButton.setText("");
                    this.closeButton.state = Texts.closeText;
                    break;
                }
                break;
            }
            case 8001: {
                Log.print("perform chat 2");
                // When the field is empty, the panel closes and the target is cancelled;
                // deleteChar still runs afterwards.
                if (this.menuButton.getText().equals("")) {
                    this.open = false;
                    if (this.target != null) {
                        this.target.cancel();
                    }
                }

                this.menuButton.deleteChar();
            }
        }

    }

    public static void clears() {
        instance = null;
    }

    public static void cinitclone() {
    }

    static {
        // Runs once at class load, registering the class with id 28.
        Static.regClass(28);
        cinitclone();
    }
}
