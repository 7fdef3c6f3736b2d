/*
 * A single shared chat panel: the constructor sizes a text-entry session against the screen, init
 * lays out a frame and two buttons around it, and update, send and paint run each tick but only
 * act fully while the panel is active. Typed text goes out with the stored message through the
 * connection, either when the session reports it was dismissed or when button 8000 is pressed, and
 * the text is then cleared. Button 8001 closes the panel once the text is empty and calls connect.
 * init must run before open, showMessage or update, because the buttons are null until then.
 */
package b.com.zensanor.core;

import b.Static;
import b.com.zensanor.main.Main;

public final class ChatController implements MessageHandler {
    /**
     * Created on the first getInstance call and dropped by clears.
     */
    private static ChatController instance;
    public ChatSession session;
    public Button closeButton;
    public Button centreButton = null;
    public Button sendButton;
    public ChatConnection connection;
    public boolean active = false;
    public String pendingText = Resources.PROMPT + " ";
    /**
     * Starts at zero, so the first press of button 8000 is never throttled.
     */
    private long lastSendTime = 0L;
    private int height;
    private int posY;
    private int width;
    private int posX;
    public String message;

    public void init() {
        this.sendButton = new Button(Resources.CHAT_TITLE, this, 8000,
            null, 1, Main.SCREEN_HEIGHT - BaseScene.MARGIN + 1);
        this.closeButton = new Button(Resources.ACTIVE, this, 8001,
            null, Main.SCREEN_WIDTH - 70, Main.SCREEN_HEIGHT - BaseScene.MARGIN + 1);
        this.centreButton = null;

        // The frame is 28 px wider and 26 px taller than the session and sits 18 px above its
        // scroll position. The 320 cap is applied after posX is computed, so posX stays centred on
        // the uncapped width.
        this.width = this.session.maxWidth + 28;
        this.height = this.session.rowCount + 26;
        this.posX = Main.SCREEN_WIDTH / 2 - this.width / 2;
        this.posY = this.session.scrollY - 18;

        if (this.width > 320) {
            this.width = 320;
        }

        this.sendButton.x = this.posX;
        // Right-aligns the close button 68 px inside the panel. With a screen width of 240:
        // maxWidth 208, width 236, posX 2, close button x 170.
        this.closeButton.x = this.posX + this.width - Button.WIDTH;

        // Compact layout centres the two buttons 10 px apart, 30 px above the screen bottom, and
        // grows the frame by 30 px. scrollY is decremented in place, so each further init call
        // lifts the session another 5 px.
        if (Main.compact) {
            this.session.scrollY -= 5;
            this.posY -= 20;
            this.height += 30;
            this.sendButton.x = Main.SCREEN_WIDTH / 2 - Button.WIDTH - 5;
            this.closeButton.x = Main.SCREEN_WIDTH / 2 + 5;
            this.sendButton.y = Main.SCREEN_HEIGHT - 30;
            this.closeButton.y = Main.SCREEN_HEIGHT - 30;
        }
    }

    public void update(int tick) {
        if (this.active) {
            this.session.update(tick);
        }

        // The close button's state follows whether the text is empty, even while inactive.
        if (this.session.text().equals("")) {
            this.closeButton.state = Resources.IDLE;
        } else {
            this.closeButton.state = Resources.ACTIVE;
        }
    }

    public static ChatController getInstance() {
        return instance == null ? (instance = new ChatController()) : instance;
    }

    public ChatController() {
        this.session = new ChatSession();

        this.session.title = Resources.PROMPT;
        // The session is the screen width minus 32, capped at 250, and centred. For example, a
        // screen 176 wide gives maxWidth 144 and left 16.
        this.session.maxWidth = Main.SCREEN_WIDTH - 32;

        if (this.session.maxWidth > 250) {
            this.session.maxWidth = 250;
        }

        this.session.rowCount = BaseScene.PADDING + 2;
        this.session.left = Main.SCREEN_WIDTH / 2 - this.session.maxWidth / 2;
        this.session.visible = true;
        this.session.scrollTo(80);
    }

    /**
     * The session is updated first, and the panel activates only if it already holds text and no
     * chat is current. The connection is replaced only in that case, so otherwise the earlier one
     * is kept.
     */
    public void open(int tick, ChatConnection connection, String message) {
        this.closeButton.state = Resources.IDLE;
        this.message = message;

        this.session.update(tick);
        if (!this.session.text().equals("") && Main.currentChat == null) {
            this.connection = connection;
            this.active = true;
        }
    }

    /**
     * Unlike open, this activates whether or not there is text, and it leaves the stored
     * connection unchanged.
     */
    public void showMessage(String message) {
        this.closeButton.state = Resources.IDLE;
        this.message = message;

        if (Main.currentChat == null) {
            this.active = true;
            if (Main.compact) {
                this.session.openEditor();
            }
        }
    }

    public void send() {
        if (this.active) {
            // States 5 and 3 of ImageLoader also suppress paint, so the session neither ticks nor
            // draws in them.
            if (ImageLoader.state != 5 && ImageLoader.state != 3) {
                this.session.tick();
            }

            // The dismissed flag is cleared even without a connection, and in that case the text
            // stays unsent.
            if (this.session.dismissed) {
                this.session.dismissed = false;
                if (this.connection != null) {
                    this.connection.send(this.session.text(), this.message);
                    this.session.setText("");
                    this.closeButton.state = Resources.IDLE;
                }
            }
        }
    }

    public void paint(Canvas c) {
        if (this.active && ImageLoader.state != 5 && ImageLoader.state != 3) {
            TextRenderer.drawFrame(c, this.posX, this.posY, this.width, this.height, -1, true);

            Ui.renderer.draw(c, this.pendingText + this.message, this.session.left,
                this.session.scrollY - (Main.compact ? 17 : 12), 0);

            ListPainter.paint(c, this.sendButton, this.centreButton, this.closeButton);
            this.session.paint(c);
        }
    }

    @Override
    public void handleMessage(int id, Object data) {
        switch (id) {
            case 8000:
                Log.step("perform chat 1");
                if (this.connection != null) {
                    long currentTime;
                    // at most one send per second
                    if ((currentTime = System.currentTimeMillis()) - this.lastSendTime >= 1000L) {
                        // The time is recorded only when a send happens, so presses within 1000 ms
                        // are dropped rather than queued.
                        this.lastSendTime = currentTime;
                        this.connection.send(this.session.text(), this.message);
                        this.session.setText("");
                        this.closeButton.state = Resources.IDLE;
                    }
                }
                break;
            case 8001:
                Log.step("perform chat 2");
                // Closes only when there is no text, but deleteBack runs either way.
                if (this.session.text().equals("")) {
                    this.active = false;
                    if (this.connection != null) {
                        this.connection.connect();
                    }
                }
                this.session.deleteBack();
        }
    }

	public static void cinitclone() {
	}

	/**
	 * The next getInstance call builds a new controller from the current screen sizes, and init
	 * must then run again.
	 */
	public static void clears() {
		instance = null;
	}

    static {
        Static.regClass(28);
        cinitclone();
    }
}
