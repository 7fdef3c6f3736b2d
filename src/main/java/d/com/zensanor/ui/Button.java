/*
 * A labelled, tappable soft key that forwards its id and data to an EventHandler when pressed. The
 * code that lays it out sets x and y, and tapped() hit-tests the pointer against those coordinates
 * and the fixed WIDTH and HEIGHT.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.main.Main;

/**
 * A soft-key button: a label that hands its id and data to its listener. The kinds of button the
 * files make (Message, ChatConnection, Layer, Panel, MenuItem...) differ only in their listener.
 */
public class Button {
    public static final int WIDTH = 68;
    /**
     * Two pixels shorter than the footer it sits in.
     */
    public static final int HEIGHT = BaseScreen.FOOTER_HEIGHT - 2;

    public String label;
    /** Shown instead of the label while set. */
    public String status;
    /**
     * Set by whoever places the button; tapped() reads them, so a stale position gives a stale hit
     * area.
     */
    public int x;
    public int y;
    public int id;
    public Object data;
    private EventHandler handler;

    public Button(String label, EventHandler handler, int id, Object data) {
        this.label = label;
        this.handler = handler;
        this.id = id;
        this.data = data;
    }

    public void press() {
        // A button without a handler does nothing when pressed.
        if (handler != null) {
            handler.onEvent(id, data);
        }
    }

    public String text() {
        return status != null ? status : label;
    }

    /** A tap that ended on the button where it was drawn last. */
    public boolean tapped() {
        // Needs Main.clicked as well as the pointer position, so simply hovering over the button
        // never counts as a tap.
        return Main.clicked && Main.isPointerInside(x, y, WIDTH, HEIGHT);
    }
}
