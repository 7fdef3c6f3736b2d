/*
 * Shows a singleton modal panel over the scene beneath it, with a word-wrapped prompt and a column
 * of input sessions. init must run first: it sizes the frame, creates the sessions and buttons,
 * then calls onEnter, which in clock modes 3 and 5 with one session switches to a single chat
 * input. update and onKey move the selection and pass keys to the active session. onMessage code 1
 * cancels, and code 2 checks that every field has text before handing all sessions to Service.
 */
package b.com.zensanor.ui;

import b.Static;
import b.com.zensanor.main.Game;
import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ChatController;
import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.core.Log;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.game.Service;

public final class ChatScene extends BaseScene {

    /**
     * Shared singleton, dropped by onMessage code 1 and by clears so that the next getInstance
     * builds a fresh scene.
     */
    private static ChatScene instance;
    public ChatSession[] sessions;
    private int left;
    private int top;
    private int width;
    private int height;
    private String[] lines;
    private String title;
    private ChatController chat;
    private int selected;
    private int count;

    static {
        Static.regClass(83);
        cinitclone();
    }

    public static ChatScene getInstance() {
        if (instance == null) {
            instance = new ChatScene();
        }
        return instance;
    }

    @Override
    public void onEnter() {
        // In clock modes 5 and 3 a single field is edited through a chat input panel
        if (ImageLoader.state == 5 && this.sessions.length == 1 || ImageLoader.state == 3 && this.sessions.length == 1) {
            this.chat = new ChatController();
            this.chat.message = this.title;
            this.chat.session.inputType = this.sessions[0].inputType;
            this.chat.session.title = "";
            this.chat.active = true;
            this.chat.session.setCaret(0);
            if (Game.compact) {
                return;
            }
        } else {
            // Selection resets only on this path; chat mode keeps its previous value and skips
            // super.onEnter.
            this.selected = 0;
            super.onEnter();
        }
    }

    /**
     * Example: screenWidth 400 caps width at 320, so left is 40; with 2 sessions and a 3-line
     * prompt, height is 2*35 + 2*20 + 40 = 150 and top is screenHeight - 230.
     */
    public void init(int count, String title) {
        this.count = count;
        this.title = title;
        this.width = Game.screenWidth - 20;
        if (this.width > 320) {
            this.width = 320;
        }
        Log.step("title= " + title);
        this.lines = Text.cell.wrap(title, this.width - 20);
        this.left = (Game.screenWidth - this.width) / 2;
        this.sessions = new ChatSession[count];
        this.height = this.sessions.length * 35 + (this.lines.length - 1) * 20 + 40;
        // Extra prompt lines push the frame upward by 20 px each, keeping its bottom 40 px plus
        // that amount above the screen edge.
        this.top = Game.screenHeight - this.height - 40 - (this.lines.length - 1) * 20;
        for (int j = 0; j < this.sessions.length; j++) {
            this.sessions[j] = new ChatSession();
            this.sessions[j].label = "";
            this.sessions[j].x = this.left + 10;
            // Fields start 35 px below the frame top, after the extra prompt lines, and are spaced
            // 35 px apart.
            this.sessions[j].y = this.top + 35 + (this.lines.length - 1) * 20 + j * 35;
            this.sessions[j].width = this.width - 20;
            this.sessions[j].height = BaseScene.LINE_GAP + 2;
            // Although this runs on every pass, it only changes the first session: it starts
            // active and gives up its focusIndex unless the game is compact.
            if (Game.compact) {
                this.sessions[0].active = false;
            } else {
                this.sessions[0].active = true;
            }
            if (!Game.compact) {
                this.focusIndex = this.sessions[0].focusIndex;
            }
        }
        this.leftButton = new Button(Resources.LEFT, this, 1, null);
        this.rightButton = new Button(Resources.RIGHT, this, 2, null);
        // In compact mode both buttons sit 5 px below the frame, at 85 px left of centre and 18 px
        // right of it.
        if (Game.compact) {
            this.rightButton.x = (Game.screenWidth / 2) + 18;
            this.leftButton.x = (Game.screenWidth / 2) - 85;
            this.rightButton.y = this.leftButton.y = this.top + this.height + 5;
        }
        onEnter();
    }

    @Override
    public void render(Canvas canvas) {
        // Drawing the scene beneath first makes the panel appear on top of it.
        Navigator.current().render(canvas);
        TextRenderer.drawFrame(canvas, this.left, this.top, this.width, this.height, -1, true);
        for (int i = 0; i < this.lines.length; i++) {
            // Prompt lines are centred horizontally, starting 15 px below the frame top and 20 px
            // apart.
            Text.lineDrawer.draw(canvas, this.lines[i], Game.screenWidth / 2, this.top + 15 + (i * 20), 2);
        }
        for (int i = 0; i < this.sessions.length; i++) {
            this.sessions[i].render(canvas);
        }
        super.render(canvas);
    }

    @Override
    public void onLeave() {
        // Leave is forwarded to Navigator.current(), and editing is then ended in every session.
        Navigator.current().onLeave();
        for (int i = 0; i < this.sessions.length; i++) {
            this.sessions[i].endEdit();
        }
    }

    @Override
    public void onKey(int keyCode) {
        // Only the active session receives the key
        for (int i = 0; i < this.sessions.length; i++) {
            if (this.sessions[i].active) {
                this.sessions[i].onKey(keyCode);
                break;
            }
        }
        // The base class gets the key whether or not a session took it.
        super.onKey(keyCode);
    }

    @Override
    public void update() {
        // Key slots 2 and 8 step the selection back or forward with wraparound; with 3 sessions,
        // stepping back from 0 gives 2.
        if (Game.keys[2]) {
            this.selected--;
            if (this.selected < 0) {
                this.selected = this.sessions.length - 1;
            }
        } else if (Game.keys[8]) {
            this.selected++;
            if (this.selected > this.sessions.length - 1) {
                this.selected = 0;
            }
        }
        // Active flags and focusIndex are recomputed only while one of those keys is held.
        if (Game.keys[2] || Game.keys[8]) {
            Game.relayout();
            for (int i = 0; i < this.sessions.length; i++) {
                if (this.selected == i) {
                    this.sessions[i].active = true;
                    if (!Game.compact) {
                        this.focusIndex = this.sessions[i].focusIndex;
                    }
                } else {
                    this.sessions[i].active = false;
                }
                // While the pointer is down the selection jumps to the session under it, and the
                // scan stops there.
                if (Game.pointerDown && Game.overlaps(this.sessions[i].x, this.sessions[i].y, this.sessions[i].width, this.sessions[i].height)) {
                    this.selected = i;
                    break;
                }
            }
        }
        super.update();
        Game.relayout();
    }

    @Override
    public void onMessage(int code, Object info) {
        if (code == 1) {
            // Cancel: the panel is popped and the singleton is cleared.
            Navigator.scenes.pop();
            instance = null;
        }
        if (code == 2) {
            if (ImageLoader.state == 5 && this.sessions.length == 1 || ImageLoader.state == 3 && this.sessions.length == 1) {
                // A null or empty chat entry goes to Resources.BACK and nothing is sent.
                if (this.chat.session.text() == null || this.chat.session.text().equals("")) {
                    Game.changeScene(Resources.BACK);
                    return;
                }
                this.sessions[0].setText(this.chat.session.text());
                Service.getInstance().send(this.sessions);
                Navigator.scenes.pop();
                return;
            }
            // The first null or empty field stops the submit, so Service receives the sessions
            // only when all of them hold text.
            for (int j = 0; j < this.sessions.length; j++) {
                if (this.sessions[j].text() == null || this.sessions[j].text().equals("")) {
                    Game.changeScene(Resources.BACK);
                    return;
                }
            }
            Service.getInstance().send(this.sessions);
            Navigator.scenes.pop();
        }

    }

    /**
     * Empty hook, run once by the static initializer.
     */
    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }
}
