/*
 * Holds one shared chat prompt panel, created lazily by getInstance and dropped by clears. init
 * must run before update, show, submit or onMessage, because they all write secondaryView, which
 * only init creates. A prompt shown while MainLayout.display is null activates the session. The
 * editor then collects text, and a pending submit or message 8000 passes the text and the prompt
 * message to the sink and empties the editor. Both ChatConnection objects are built with this
 * session and the ids 8000 and 8001 that onMessage handles.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.MainLayout;
import d.com.zensanor.ui.Button;

public final class ChatSession implements MessageListener {
	private static ChatSession instance;
	public boolean active;
	private int viewY;
	private int viewX;
	private int width;
	private int panelOffset;
	public Editor editor;
	public ChatConnection primaryView;
	public ChatConnection overlayView;
	public ChatConnection secondaryView;
	public MessageSink sink;
	public String message;
	public String prefix;
	private long lastPerformTime;

	static {
		Static.regClass(28);
		cinitclone();
	}

	public ChatSession() {
		this.active = false;
		this.overlayView = null;
		this.prefix = ChatStatus.READY + " ";
		this.lastPerformTime = 0L;
		this.editor = new Editor();
		this.editor.text = ChatStatus.READY;
		// Editor width is screen width minus 32, capped at 250; a 240-wide screen gives 208, and a
		// 320-wide screen gives 288, cut to 250.
		this.editor.width = MainLayout.screenWidth - 32;
		if (this.editor.width > 250) {
			this.editor.width = 250;
		}

		this.editor.panelBase = BaseScreen.MARGIN + 2;
		this.editor.x = MainLayout.screenWidth / 2 - this.editor.width / 2;
		this.editor.enabled = true;
		this.editor.setTop(80);
	}

	public void update(int code) {
		if (this.active) {
			this.editor.update(code);
		}

		// The secondary view shows IDLE only while the editor is empty; this runs even when the
		// session is inactive.
		if (this.editor.getText().equals("")) {
			this.secondaryView.status = ChatStatus.IDLE;
		} else {
			this.secondaryView.status = ChatStatus.SECONDARY;
		}

	}

	public static ChatSession getInstance() {
		return instance == null ? (instance = new ChatSession()) : instance;
	}

	/**
	 * The session adopts target and becomes active only if the editor holds text after this key
	 * and no display is up; otherwise it stays as before.
	 */
	public void show(int code, MessageSink target, String text) {
		this.secondaryView.status = ChatStatus.IDLE;
		this.message = text;
		this.editor.update(code);
		if (!this.editor.getText().equals("") && MainLayout.display == null) {
			this.sink = target;
			this.active = true;
		}

	}

	public void show(String text) {
		this.secondaryView.status = ChatStatus.IDLE;
		this.message = text;
		if (MainLayout.display == null) {
			this.active = true;
			if (MainLayout.compact) {
				this.editor.open();
			}
		}

	}

	public void submit() {
		if (this.active) {
			// Layout and drawing are both skipped while ImageLoader.state is 5 or 3.
			if (ImageLoader.state != 5 && ImageLoader.state != 3) {
				this.editor.layout();
			}

			if (this.editor.submitPending) {
				this.editor.submitPending = false;
				// Without a sink the pending flag is still cleared, but the text is kept.
				if (this.sink != null) {
					this.sink.send(this.editor.getText(), this.message);
					this.editor.setText("");
					this.secondaryView.status = ChatStatus.IDLE;
				}
			}
		}

	}

	public void draw(Canvas canvas) {
		if (this.active && ImageLoader.state != 5 && ImageLoader.state != 3) {
			BoxPainter.drawBox(canvas, this.viewX, this.viewY, this.width, this.panelOffset, -1, true);
			TextRenderer.font.drawText(canvas, this.prefix + this.message, this.editor.x, this.editor.y - (MainLayout.compact ? 17 : 12), 0);
			ChatPanelUpdater.draw(canvas, this.primaryView, this.overlayView, this.secondaryView);
			this.editor.draw(canvas);
		}

	}

	@Override
	public void onMessage(int id, Object data) {
		switch(id) {
		case 8000:
			DebugLog.log("perform chat 1");
			if (this.sink != null) {
				long now;
				// Sends are throttled to one per second; with lastPerformTime 5000, a call at 5600
				// is ignored and a call at 6000 sends.
				if ((now = System.currentTimeMillis()) - this.lastPerformTime < 1000L) {
					return;
				}

				this.lastPerformTime = now;
				this.sink.send(this.editor.getText(), this.message);
				this.editor.setText("");
				this.secondaryView.status = ChatStatus.IDLE;
				return;
			}
			break;
		case 8001:
			DebugLog.log("perform chat 2");
			// The session closes only when the editor is empty; with text left it stays open and
			// the character before the caret is deleted.
			if (this.editor.getText().equals("")) {
				this.active = false;
				if (this.sink != null) {
					this.sink.reset();
				}
			}

			this.editor.deleteChar();
			break;
		default:
			break;
		}

	}

	public void init() {
		this.primaryView = new ChatConnection(ChatStatus.PRIMARY, this, 8000, null, 1, MainLayout.screenHeight - BaseScreen.FOOTER_HEIGHT + 1);
		this.secondaryView = new ChatConnection(ChatStatus.SECONDARY, this, 8001, null, MainLayout.screenWidth - 70, MainLayout.screenHeight - BaseScreen.FOOTER_HEIGHT + 1);
		this.overlayView = null;
		// With a 250 editor the panel is 278 wide; viewX is centred before the 320 cap, so a
		// capped panel is not re-centred.
		this.width = this.editor.width + 28;
		this.panelOffset = this.editor.panelBase + 26;
		this.viewX = MainLayout.screenWidth / 2 - this.width / 2;
		this.viewY = this.editor.y - 18;
		if (this.width > 320) {
			this.width = 320;
		}

		this.primaryView.x = this.viewX;
		this.secondaryView.x = this.viewX + this.width - Button.WIDTH;
		// Compact screens place both buttons as a centred pair 30 pixels above the bottom edge.
		if (MainLayout.compact) {
			this.editor.y -= 5;
			this.viewY -= 20;
			this.panelOffset += 30;
			this.primaryView.x = MainLayout.screenWidth / 2 - Button.WIDTH - 5;
			this.secondaryView.x = MainLayout.screenWidth / 2 + 5;
			this.primaryView.y = MainLayout.screenHeight - 30;
			this.secondaryView.y = MainLayout.screenHeight - 30;
		}

	}

	public static void cinitclone() {
	}

	/**
	 * The next getInstance call builds a fresh session, which needs init again.
	 */
	public static void clears() {
		instance = null;
	}
}
