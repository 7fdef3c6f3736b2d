/*
 * Models one soft key and fires it. fire passes id and data to whichever listener type it holds,
 * place gives a key without coordinates its bottom slot, and fireKeys checks a screen's three keys
 * in order for a held key code or a tap.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.Main;

/**
 * A soft key: its label, and the listener that gets its id and data when it is pressed (a
 * Callback, a Renderable or a MessageHandler). Without a place of its own it sits at the bottom:
 * left, middle or right as it is drawn.
 */
public class ChatButton {
    public static final int WIDTH = 68;
    public static final int HEIGHT = 24;

    public String label;
    /** The label shown instead of label, when set. */
    public String state;
    public Object listener;
    public int id;
    public Object data;
    public int x = -1;
    public int y = -1;

    public ChatButton(String label, Object listener, int id, Object data) {
        this.label = label;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    public ChatButton(String label, Callback listener, int id, Object data, int x, int y) {
        this(label, listener, id, data);
        this.x = x;
        this.y = y;
    }

    /**
     * Tries Callback, then Renderable, then MessageHandler; a null listener, or one of none of
     * these types, does nothing.
     */
    public void fire() {
        if (listener instanceof Callback) {
            ((Callback) listener).onAction(id, data);
        } else if (listener instanceof Renderable) {
            ((Renderable) listener).onEvent(id, data);
        } else if (listener instanceof MessageHandler) {
            ((MessageHandler) listener).handleMessage(id, data);
        }
    }

    /** Puts a key without a place in its slot at the bottom: 0 left, 1 middle, 2 right. */
    void place(int slot) {
        // A key given its own x and y keeps them; if either one is negative, both are replaced.
        if (x < 0 || y < 0) {
            // On a 240-wide screen the left key sits at x 1, the middle at (240-68)/2 = 86 and the
            // right at 240-68-1 = 171, each one pixel above the bottom edge.
            x = slot == 0 ? 1 : slot == 1 ? (Main.screenWidth - WIDTH) / 2 : Main.screenWidth - WIDTH - 1;
            y = Main.screenHeight - HEIGHT - 1;
        }
    }

    /**
     * Fires the key of this step's left soft key (12), fire (5) or right soft key (13), or the one
     * tapped; false when none was.
     */
    public static boolean fireKeys(ChatButton left, ChatButton middle, ChatButton right) {
        ChatButton[] keys = {left, middle, right};
        int[] codes = {12, 5, 13};
        for (int i = 0; i < 3; i++) {
            ChatButton b = keys[i];
            if (b != null) {
                b.place(i);
                if (Main.keys[codes[i]] || Main.tapped(b.x, b.y, WIDTH, HEIGHT)) {
                    // The key code is cleared before firing, so the same press cannot fire again
                    // next step; returning at once makes one press fire one key.
                    Main.keys[codes[i]] = false;
                    b.fire();
                    return true;
                }
            }
        }
        return false;
    }
}
