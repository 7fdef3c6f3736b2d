/*
 * Base screen for subclasses to extend. onEnter hands it to Scene.show, update fires whichever of
 * its three soft keys was pressed or tapped, and paint draws those keys. handleKey, layout and
 * onLeave do nothing here.
 */
package c.com.zensanor.core;

import c.com.zensanor.ui.Scene;

/**
 * A screen of the game's stack: its step, its paint and its soft keys (left, middle, right), each
 * fired by its key or a tap.
 */
public class BasePanel {
    /** Height of the soft-key row at the bottom. */
    public static final int MARGIN = 30;
    /** Height of a title above a text field. */
    public static final int TOP_MARGIN = 20;
    public static final int LINE_HEIGHT = 20;

    public ChatButton leftButton;
    public ChatButton pendingMessage;
    public ChatButton rightButton;
    /** The index of the text field that last had the focus. */
    public int lastSelected;

    /** Shows the screen on top of the stack. */
    public void onEnter() {
        Scene.show(this);
    }

    public void onLeave() {
    }

    /** A step of the screen; it fires the soft key pressed or tapped. */
    public void update() {
        // At most one key fires a step: the first one pressed or tapped, checked in left, middle,
        // right order.
        ChatButton.fireKeys(leftButton, pendingMessage, rightButton);
    }

    /** A key typed on the screen. */
    public void handleKey(int keyCode) {
    }

    /** Places the screen's parts again for the screen size. */
    public void layout() {
    }

    public void paint(Graphics g) {
        ChatRenderer.drawControls(g, leftButton, pendingMessage, rightButton);
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
