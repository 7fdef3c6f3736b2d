/*
 * Binds a label and a screen box to a handler; poll fires it on a key flag or a tap, and
 * ListPainter places and draws it.
 */
package b.com.zensanor.core;

import b.com.zensanor.main.Main;

/** A soft-key button: a label at a place on screen that hands its id and data to its handler. */
public class Button {
    public static final int WIDTH = 68;

    public String label;
    /** Shown instead of the label while set. */
    public String state;
    /**
     * Both 0 means unplaced: ListPainter moves the button to its bar slot on the next paint, so
     * until then its tap area is the screen's top-left corner.
     */
    public int x;
    public int y;
    public final int id;
    public final Object data;
    private final MessageHandler handler;

    public Button(String label, MessageHandler handler, int id, Object data) {
        this.label = label;
        this.handler = handler;
        this.id = id;
        this.data = data;
    }

    public Button(String label, MessageHandler handler, int id, Object data, int x, int y) {
        this(label, handler, id, data);
        this.x = x;
        this.y = y;
    }

    public void fire() {
        if (handler != null) {
            handler.handleMessage(id, data);
        }
    }

    /** Fires on its soft key or on a tap that ended on it; either is used up. */
    public boolean poll(int key) {
        // The key flag is cleared even when a tap caused the fire, and true is returned even when
        // there is no handler.
        if (Main.keys[key] || Main.tap(x, y, WIDTH, BaseScene.MARGIN - 2)) {
            Main.keys[key] = false;
            fire();
            return true;
        }
        return false;
    }

    public String text() {
        return state != null ? state : label;
    }
}
