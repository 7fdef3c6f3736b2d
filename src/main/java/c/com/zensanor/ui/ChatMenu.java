/*
 * Shows a centered dialog box with a wrapped title above a column of text-entry sessions, plus
 * Back and Confirm buttons. setup must run first: it sizes the box, builds the sessions and then
 * calls onEnter. After that, update moves the selection, handleKey sends keys to the selected
 * session, and paint draws the box. When exactly one session exists and ImageLoader.state is 3 or
 * 5, editing instead goes through a ChatWindow. On Confirm, the session text is saved through
 * SessionStore unless a text is empty.
 */
package c.com.zensanor.ui;

import c.Static;
import c.com.zensanor.core.BasePanel;
import c.com.zensanor.core.ChatSession;
import c.com.zensanor.core.ChatWindow;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Labels;
import c.com.zensanor.core.Log;
import c.com.zensanor.core.Painter;
import c.com.zensanor.core.Renderable;
import c.com.zensanor.main.Main;

/**
 * A single shared instance is kept in the static field and handed out by getInstance.
 */
public final class ChatMenu extends BasePanel implements Renderable {
    public ChatSession[] sessions;
    private int left;
    private int top;
    private int width;
    private int contentHeight;
    private String[] labels;
    private String title;
    private ChatWindow entry;
    private int selectedIndex;
    private int itemCount;
    private static ChatMenu instance;

    @Override
    public void layout() {
        Scene.getPanel().layout();

        // sessions is null until setup runs, so this loop needs setup to have been called first.
        for (int i = 0; i < this.sessions.length; ++i) {
            this.sessions[i].update();
        }

    }

    @Override
    public void handleKey(int key) {
        // Only the first selected session gets the key, and the base class still sees it
        // afterwards.
        for (int i = 0; i < this.sessions.length; ++i) {
            if (this.sessions[i].selected) {
                this.sessions[i].update(key);
                break;
            }
        }

        super.handleKey(key);
    }

    @Override
    public void update() {
        // Key flag 2 steps the selection back and key flag 8 steps it forward, wrapping at both
        // ends. With 3 sessions, stepping back from 0 gives 2, and stepping forward from 2 gives
        // 0.
        if (Main.keys[2]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.sessions.length - 1;
            }
        } else if (Main.keys[8]) {
            ++this.selectedIndex;
            if (this.selectedIndex > this.sessions.length - 1) {
                this.selectedIndex = 0;
            }
        }

        if (Main.keys[2] || Main.keys[8]) {
            Main.repaint();

            for (int i = 0; i < this.sessions.length; ++i) {
                if (this.selectedIndex == i) {
                    this.sessions[i].selected = true;
                    if (!Main.ready) {
                        this.lastSelected = this.sessions[i].index;
                    }
                } else {
                    this.sessions[i].selected = false;
                }

                // A touch inside another session's rectangle makes it the selected one. The loop
                // then restarts from 0 so every selected flag is set again for the new index. This
                // check only runs while flag 2 or 8 is set.
                if (Main.pointerDown && this.selectedIndex != i && Main.contains(this.sessions[i].x, this.sessions[i].lineY, this.sessions[i].width, this.sessions[i].height)) {
                    this.selectedIndex = i;
                    // Walk again, so the flags follow the touched session.
                    i = -1;
                }
            }
        }

        super.update();
        Main.repaint();
    }

    @Override
    public void onEvent(int id, Object data) {
        // Event 1 comes from the Back button. Clearing instance makes the next getInstance build a
        // fresh menu, which needs setup again.
        if (id == 1) {
            Scene.view.close();
            instance = null;
        }

        // Event 2 comes from Confirm. If any required text is empty, the main menu is shown and
        // the method returns without saving or closing the view.
        if (id == 2) {
            int i;
            if ((ImageLoader.state == 5 || ImageLoader.state == 3) && this.sessions.length == 1) {
                if (this.entry.session.getText() == null || this.entry.session.getText().equals("")) {
                    Main.showScreen(Labels.MAIN_MENU);
                    return;
                }

                // In single-entry mode, the ChatWindow's session text is copied into sessions[0]
                // before saving.
                this.sessions[0].setText(this.entry.session.getText());
                SessionStore.getInstance().save(this.sessions);
            } else {
                // every session must have text before saving
                for (i = 0; i < this.sessions.length; ++i) {
                    if (this.sessions[i].getText() == null || this.sessions[i].getText().equals("")) {
                        Main.showScreen(Labels.MAIN_MENU);
                        return;
                    }
                }

                SessionStore.getInstance().save(this.sessions);
            }

            Scene.view.close();
        }

    }

    public static ChatMenu getInstance() {
        if (instance == null) {
            instance = new ChatMenu();
        }

        return instance;
    }

    @Override
    public void onEnter() {
        // The normal list mode runs unless the session count is exactly 1 and ImageLoader.state is
        // 5 or 3. This matches the mode test in onEvent.
        if ((ImageLoader.state != 5 || this.sessions.length != 1) && (ImageLoader.state != 3 || this.sessions.length != 1)) {
            this.selectedIndex = 0;
            super.onEnter();
        } else {
            // single entry: edit the first session's text in a separate window
            this.entry = new ChatWindow();
            this.entry.prefix = this.title;
            this.entry.session = this.sessions[0];
            this.entry.pendingText = "";
            this.entry.open = true;
            this.entry.session.setIndex(0);
            if (Main.ready) {
                return;
            }
        }

    }

    public void setup(int count, String text) {
        this.itemCount = count;
        this.title = text;
        // Width is the screen width minus 20, capped at 320. For example, a screen width of 480
        // gives a width of 320 and a left edge of 80.
        this.width = Main.screenWidth - 20;
        if (this.width > 320) {
            this.width = 320;
        }

        Log.logStep("title= " + text);
        this.labels = TextUtil.wrapper.wrap(text, this.width - 20);
        this.left = (Main.screenWidth - this.width) / 2;
        this.sessions = new ChatSession[this.itemCount];
        // Each session takes 35 pixels and each wrapped title line after the first takes 20, plus
        // 40 pixels of padding.
        this.contentHeight = this.sessions.length * 35 + (this.labels.length - 1) * 20 + 40;
        // With screenHeight 320 the example gives a top of 320 - 165 - 40 - 20 = 95, and the
        // sessions sit at y 150, 185 and 220.
        this.top = Main.screenHeight - this.contentHeight - 40 - (this.labels.length - 1) * 20;

        for (int i = 0; i < this.sessions.length; ++i) {
            this.sessions[i] = new ChatSession();
            this.sessions[i].text = "";
            this.sessions[i].x = this.left + 10;
            this.sessions[i].lineY = this.top + 35 + (this.labels.length - 1) * 20 + i * 35;
            this.sessions[i].width = this.width - 20;
            this.sessions[i].height = LINE_HEIGHT + 2;
            // Every pass of this loop sets the flag on sessions[0] only, so only the first session
            // can start selected.
            if (Main.ready) {
                this.sessions[0].selected = false;
            } else {
                this.sessions[0].selected = true;
            }

            if (!Main.ready) {
                this.lastSelected = this.sessions[0].index;
            }
        }

        this.leftButton = new Button(Labels.BACK, this, 1, null);
        this.rightButton = new Button(Labels.CONFIRM, this, 2, null);
        // Buttons are placed here only when Main.ready is set, centered on the screen and 5 pixels
        // below the box.
        if (Main.ready) {
            this.rightButton.x = Main.screenWidth / 2 + 18;
            this.leftButton.x = Main.screenWidth / 2 - 85;
            this.rightButton.y = this.leftButton.y = this.top + this.contentHeight + 5;
        }

        this.onEnter();
    }

    @Override
    public void paint(Graphics g) {
        // The background panel is painted first so the box, centered title lines and sessions draw
        // over it.
        Scene.getPanel().paint(g);
        Painter.draw(g, this.left, this.top, this.width, this.contentHeight, -1, true);

        for (int i = 0; i < this.labels.length; ++i) {
            TextUtil.renderer.drawText(g, this.labels[i], Main.screenWidth / 2, this.top + 15 + i * 20, 2);
        }

        for (int i = 0; i < this.sessions.length; ++i) {
            this.sessions[i].draw(g);
        }

        super.paint(g);
    }

    public static void clears() {
        instance = null;
    }


    public static void cinitclone() {

    }

    static {
        // Runs once when the class is loaded, before the first getInstance call.
        Static.regClass(83);
        cinitclone();
    }
}
