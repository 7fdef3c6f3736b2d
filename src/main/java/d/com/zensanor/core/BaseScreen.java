/*
 * Base class for the game's screens. Subclasses override the lifecycle and input hooks, which are
 * all empty here. draw adds the three soft keys over whatever a subclass paints. Both onEnter and
 * show put the screen on ui.Game's stack.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;
import d.com.zensanor.ui.Button;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.Panel;

/**
 * A screen on the stack (ui.Game.screens). Its soft keys: primaryPanel (left soft key),
 * pendingMessage (fire) and secondaryPanel (right soft key), each also pressed by a tap.
 */
public abstract class BaseScreen {
    /** Height of a line of text; the text fields are two pixels taller. */
    public static int MARGIN = 14;
    /**
     * lineHeight is copied once when the class loads, so later changes to MARGIN do not reach it.
     */
    public static int lineHeight = MARGIN;
    /** Height of the soft-key bar at the bottom of the screen. */
    public static int FOOTER_HEIGHT = 30;

    public Message pendingMessage;
    public Panel primaryPanel;
    public Panel secondaryPanel;
    /** The field that has the focus (Editor.value). */
    public int selectedValue;
    /** Another screen is drawn over this one. */
    public boolean overlayActive;

    public void show() {
        Game.screens.show(this);
    }

    public void onEnter() {
        show();
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void update() {
    }

    public void onKey(int keyCode) {
    }

    public void handleInput() {
        // At most one soft key acts per call. They are checked left, then fire, then right, and
        // checking stops at the first press that succeeds.
        if (!press(primaryPanel, 12) && !press(pendingMessage, 5)) {
            press(secondaryPanel, 13);
        }
    }

    /** Presses b if its key was pressed or it was tapped. */
    public static boolean press(Button b, int key) {
        if (b != null && (Main.keys[key] || b.tapped())) {
            // Clearing the key and consuming the click stop this press from being seen again by
            // the other soft keys or on the next call.
            Main.keys[key] = false;
            Main.consumeClick();
            b.press();
            return true;
        }
        return false;
    }

    public void paint(Canvas g) {
        draw(g);
    }

    public void draw(Canvas g) {
        // The clip is reset first, so the bar at the bottom is drawn in full whatever clip the
        // screen left behind.
        Main.resetClip(g);
        ChatPanelUpdater.draw(g, primaryPanel, pendingMessage, secondaryPanel);
    }
}
